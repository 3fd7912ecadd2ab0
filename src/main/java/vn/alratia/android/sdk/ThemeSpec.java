/*
 * Holds a theme's primary color, loading color, title alignment and top bar icon, and fills in
 * defaults for missing or malformed values. Both constructors check the primary color with
 * checkColorInvalid. The three-argument constructor lets the loading color follow a valid primary
 * color. The four-argument constructor sets the loading color from its own argument or from the
 * default.
 */
package vn.alratia.android.sdk;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThemeSpec implements Serializable {

    String primaryColor;
    String loadingColor;
    String topbarIcon;
    String titleAlignment;

    public String getLoadingColor() {
        return loadingColor;
    }

    public void setLoadingColor(String loadingColor) {
        this.loadingColor = loadingColor;
    }

    public ThemeSpec(String primaryColor, String titleAlignment, String topbarIcon, String loadingColor) {
        if(primaryColor == null || primaryColor.equalsIgnoreCase("") || !checkColorInvalid(primaryColor)){
            this.primaryColor = "#1e84ff";
            this.loadingColor = "#04bd5d";
        }else{
            this.primaryColor = primaryColor;
            this.loadingColor = primaryColor;
        }

        // This step overrides the loading color chosen above, so the primary color never carries
        // into it here; for example, #ff0000 with a null loading color yields loading #04bd5d.
        if(loadingColor == null || loadingColor.equalsIgnoreCase("")){
            this.loadingColor = "#04bd5d";
        }else{
            this.loadingColor = loadingColor;
        }

        if(titleAlignment == null || titleAlignment.equalsIgnoreCase("")){
            this.titleAlignment = "center";
        }else{
            this.titleAlignment = titleAlignment;
        }
        this.topbarIcon = topbarIcon;
    }

    public ThemeSpec(String primaryColor, String titleAlignment, String topbarIcon) {
        // Unlike in the four-argument constructor, strings made only of spaces also count as
        // missing here.
        if(primaryColor == null || primaryColor.trim().equalsIgnoreCase("") || !checkColorInvalid(primaryColor)){
            this.primaryColor = "#1e84ff";
            this.loadingColor = "#04bd5d";
        }else{
            this.primaryColor = primaryColor;
            this.loadingColor = primaryColor;
        }
        if(titleAlignment == null || titleAlignment.trim().equalsIgnoreCase("")){
            this.titleAlignment = "center";
        }else{
            this.titleAlignment = titleAlignment;
        }
        this.topbarIcon = topbarIcon;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getTitleAlignment() {
        return titleAlignment;
    }

    public String getTopbarIcon() {
        return topbarIcon;
    }

    /**
     * Returns true for # followed by exactly 3 or 6 hex digits, such as #1e84ff or #fff, and false
     * for names like red.
     */
    boolean checkColorInvalid(String color){
        Pattern p = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        Matcher m =  p.matcher(color);
        return m.matches();
    }
}
