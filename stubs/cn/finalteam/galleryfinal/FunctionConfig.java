/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served): the options of a photo pick.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    public static class Builder {

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setCropHeight(int height) {
            return this;
        }

        /**
         * The setters here keep nothing, unlike GalleryFinal's, whose config carries each option.
         */
        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
