// Stand-in for SlideAndDragListView's Menu (com.yydcdut.sdlv): the buttons a row's menu shows.
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    final List<MenuItem> items = new ArrayList<>();

    public Menu(boolean wannaTransparentWhileDragging, boolean wannaOver) {
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }
}
