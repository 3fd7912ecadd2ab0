/*
 * Collects theme settings through chained setters and turns them into a ThemeSpec; each setter
 * replaces null or empty input with a default value.
 */
package vn.alratia.android.sdk;

public class ThemeBuilder {

    String primaryColor;
    String loadingColor;
    String topbarIcon;
    String titleAlignment;

    /**
     * A value that is not a hex color, such as red, is kept here but replaced with #1e84ff when
     * the ThemeSpec constructor validates it.
     */
    public ThemeBuilder setPrimaryColor(String primaryColor) {
        if(primaryColor == null || primaryColor.equalsIgnoreCase("")){
            this.primaryColor = "#1e84ff";
        }else{
            this.primaryColor = primaryColor;
        }
        return this;
    }


    public ThemeBuilder setLoadingColor(String loadingColor) {
        if(loadingColor == null || loadingColor.equalsIgnoreCase("")){
            this.loadingColor = "#04bd5d";
        }else{
            this.loadingColor = loadingColor;
        }
        return this;
    }

    public ThemeBuilder setTitleAlignment(String titleAlignment) {

        if(titleAlignment == null || titleAlignment.equalsIgnoreCase("")){
            this.titleAlignment = "center";
        }else{
            this.titleAlignment = titleAlignment;
        }
        return this;
    }



    /**
     * Fields that were never set reach the constructor as null: no primary color gives #1e84ff
     * with loading #04bd5d, and no alignment gives center.
     */
    public ThemeSpec build(){
        // Without setLoadingColor the spec's loading color follows its primary color.
        ThemeSpec spec = new ThemeSpec(this.primaryColor, this.titleAlignment, this.topbarIcon);
        if (this.loadingColor != null) spec.setLoadingColor(this.loadingColor);
        return spec;
    }

}
