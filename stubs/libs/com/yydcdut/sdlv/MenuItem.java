// Stand-in for SlideAndDragListView's MenuItem and its Builder (com.yydcdut.sdlv): one button of a row's menu.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class MenuItem {
    /**
     * Only the right-hand direction constant is defined here, while the library's MenuItem also
     * offers DIRECTION_LEFT.
     */
    public static final int DIRECTION_RIGHT = -1;

    int width;
    Drawable background;
    int direction;
    int textColor;
    int textSize;
    String text;

    public static class Builder {
        private final MenuItem item = new MenuItem();

        public Builder setWidth(int width) {
            item.width = width;
            return this;
        }

        public Builder setBackground(Drawable background) {
            item.background = background;
            return this;
        }

        public Builder setDirection(int direction) {
            item.direction = direction;
            return this;
        }

        public Builder setTextColor(int textColor) {
            item.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            item.textSize = textSize;
            return this;
        }

        public Builder setText(String text) {
            item.text = text;
            return this;
        }

        public MenuItem build() {
            return item;
        }
    }
}
