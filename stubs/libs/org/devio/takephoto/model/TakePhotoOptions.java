// Stand-in for TakePhoto's TakePhotoOptions and its Builder (org.devio.takephoto.model).
package org.devio.takephoto.model;

public class TakePhotoOptions {
    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public void setCorrectImage(boolean correctImage) {
        this.correctImage = correctImage;
    }

    public static class Builder {
        /**
         * Gives defaults; the library's Builder has setters.
         */
        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
