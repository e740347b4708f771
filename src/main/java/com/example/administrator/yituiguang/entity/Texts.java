package com.example.administrator.yituiguang.entity;

//文本
public class Texts {
}
