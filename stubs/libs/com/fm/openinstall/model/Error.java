// Stand-in for OpenInstall's Error (com.fm.openinstall.model), not served by any registry; the stand-in
// never reports one.
package com.fm.openinstall.model;

public class Error {
}
