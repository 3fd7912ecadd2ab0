/*
 * Read-only holder for a carousel's slides. The list starts empty, so an instance whose slides
 * field is never filled reports no slides instead of null. Any SlideInfo field that is never set
 * stays null.
 */
package com.fenvalor;

import java.util.ArrayList;
import java.util.List;

/**
 * The imageCarouselSettings of a carousel push: {"slides":[{"imageUrl","action","url"}]}.
 */
public class Slides {
    private List<SlideInfo> slides = new ArrayList<>();

    public List<SlideInfo> getSlides() {
        return slides;
    }

    public static class SlideInfo {
        private String imageUrl;
        private String action;
        private String url;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAction() {
            return action;
        }

        public String getUrl() {
            return url;
        }
    }
}
