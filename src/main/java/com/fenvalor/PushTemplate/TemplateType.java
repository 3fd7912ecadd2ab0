/*
 * Maps each notification template kind to the lowercase string that names it, with conversion in
 * both directions.
 */
package com.fenvalor.PushTemplate;

public enum TemplateType {
    BASIC("stylized_basic"),
    CAROUSEL("carousel"),
    RATING("rating"),
    TIMER("timer"),
    ZERO_BEZEL("zero_bezel");

    private final String templateType;

    TemplateType(String templateType) {
        this.templateType = templateType;
    }

    @Override
    public String toString() {
        return templateType;
    }

    public static TemplateType fromString(String templateType) {
        // The match is exact and case-sensitive: unknown text yields null, and a null argument
        // throws NullPointerException from the String switch.
        switch (templateType) {
            case "stylized_basic":
                return BASIC;
            case "carousel":
                return CAROUSEL;
            case "rating":
                return RATING;
            case "timer":
                return TIMER;
            case "zero_bezel":
                return ZERO_BEZEL;
            default:
                return null;
        }
    }
}
