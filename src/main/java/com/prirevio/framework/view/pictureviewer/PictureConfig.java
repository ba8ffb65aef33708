/*
 * Carries the image-viewer settings from a caller to the viewer through a fluent Builder. Each
 * setter stores one value and returns the builder, and build copies the values into a
 * PictureConfig whose fields are final and visible only inside this package. Unset values keep
 * Java defaults: position 0, no number, no download, a null download path and placeholder 0. The
 * list starts empty.
 */
package com.prirevio.framework.view.pictureviewer;

import java.util.ArrayList;
import java.util.List;

/**
 * What ImagePagerActivity shows: the image URLs, the first page, whether a "n/total" number is
 * shown, whether a long press saves the image (into the folder downloadPath) and the placeholder.
 */
public class PictureConfig {

    final ArrayList<String> listData;
    final int position;
    final String downloadPath;
    final boolean isShowNumber;
    final boolean needDownload;
    final int placeHolder;

    /**
     * Takes the builder's list object itself, so the config and the builder that made it hold the
     * same ArrayList until setListData replaces the builder's list.
     */
    private PictureConfig(Builder builder) {
        listData = builder.listData;
        position = builder.position;
        downloadPath = builder.downloadPath;
        isShowNumber = builder.isShowNumber;
        needDownload = builder.needDownload;
        placeHolder = builder.placeHolder;
    }

    public static class Builder {
        private ArrayList<String> listData = new ArrayList<>();
        private int position;
        private String downloadPath;
        private boolean isShowNumber;
        private boolean needDownload;
        private int placeHolder;

        public Builder setListData(List<String> listData) {
            // Copies the caller's list, so later changes to that list do not reach the config. A
            // null argument throws from the ArrayList constructor.
            this.listData = new ArrayList<>(listData);
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
