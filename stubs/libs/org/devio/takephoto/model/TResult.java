// Stand-in for TakePhoto's TResult (org.devio.takephoto.model): the outcome of a pick.
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
