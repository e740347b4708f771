// Stand-in for TakePhoto's CompressConfig and its Builder (org.devio.takephoto.compress): the largest file
// size in bytes and side in pixels, and whether the uncompressed file is kept.
package org.devio.takephoto.compress;

public class CompressConfig {
    int maxSize = 100 * 1024;
    int maxPixel;
    boolean reserveRaw;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isReserveRaw() {
        return reserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
