/*
 * Holds the settings of a rating template, read from and written to JSON with Gson, and turns them
 * into drawable resources and view ids. The type field picks the family of views: "textEmoji" uses
 * the text1–text5 ids, and any other value uses the star1–star5 ids. The scale field sets how many
 * slots are shown. getListResourceSelected and getListResourceUnSelected split those slots around
 * a chosen rating index, so a caller can fill some stars and empty the rest.
 */
package com.fenvalor;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class RatingSetting {
    /**
     * Compared with TextUtils.equals, so a null type counts as "not textEmoji" and gets the star
     * ids; only "systemIcon" enables getIconResource.
     */
    private String type;

    private ArrayList<String> ratingText;


    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    private String selectedIcon;

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * Number of rating slots to show; only 1 to 5 produce ids in getListResourceActive, and 0 or
     * anything above 5 yields an empty list.
     */
    private int scale;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    public ArrayList<String> getRatingText() {
        return ratingText;
    }

    public void setRatingText(ArrayList<String> ratingText) {
        this.ratingText = ratingText;
    }

    public void setUnselectedIcon(String unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }

    private String unselectedIcon;

    public static RatingSetting fromJson(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, RatingSetting.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Returns 0, which is not a valid resource id, when type is not "systemIcon" or the name
     * matches no case. Names are case-sensitive, so "star.selected" also gives 0. In the
     * systemIcon branch a null icon makes the String switch throw NullPointerException.
     */
    public int getIconResource(String icon){
        if (TextUtils.equals(type, "systemIcon")){
            switch (icon){
                case "StarBorder.Selected":
                    return R.drawable.star_border_selected;
                case "StarBorder.Unselected":
                    return R.drawable.star_border_unselected;
                case "Favorite.Selected":
                    return R.drawable.favorite_selected;
                case "Favorite.Unselected":
                    return R.drawable.favorite_unselected;
                case "FavoriteBorder.Unselected":
                    return R.drawable.favorite_border_unselected;
                case "FavoriteBorder.Selected":
                    return R.drawable.favorite_border_selected;
                case "Star.Selected":
                    return R.drawable.star_selected;
                case "Star.Unselected":
                    return R.drawable.star_unselected;
            }
        }
        return 0;
    }

    /**
     * Returns the first scale slot ids in order, for example scale 3 with type "star" gives
     * [star1, star2, star3] and with "textEmoji" gives [text1, text2, text3].
     */
    public ArrayList<Integer> getListResourceActive(){
        ArrayList<Integer> list = new ArrayList<>();
        if (TextUtils.equals(type, "textEmoji")){
            if (scale == 1){
                list.add(R.id.text1);
            } else  if (scale == 2){
                list.add(R.id.text1);
                list.add(R.id.text2);
            } else if (scale == 3){
                list.add(R.id.text1);
                list.add(R.id.text2);
                list.add(R.id.text3);
            } else if (scale == 4){
                list.add(R.id.text1);
                list.add(R.id.text2);
                list.add(R.id.text3);
                list.add(R.id.text4);
            } else if (scale == 5){
                list.add(R.id.text1);
                list.add(R.id.text2);
                list.add(R.id.text3);
                list.add(R.id.text4);
                list.add(R.id.text5);
            }
        }  else {
            if (scale == 1){
                list.add(R.id.star1);
            } else  if (scale == 2){
                list.add(R.id.star1);
                list.add(R.id.star2);
            } else if (scale == 3){
                list.add(R.id.star1);
                list.add(R.id.star2);
                list.add(R.id.star3);
            } else if (scale == 4){
                list.add(R.id.star1);
                list.add(R.id.star2);
                list.add(R.id.star3);
                list.add(R.id.star4);
            } else if (scale == 5){
                list.add(R.id.star1);
                list.add(R.id.star2);
                list.add(R.id.star3);
                list.add(R.id.star4);
                list.add(R.id.star5);
            }
        }
        return list;
    }

    /**
     * Emoji and stars behave differently: for textEmoji only the chosen slot is marked (index 3
     * gives [text3]), while for stars every slot up to the index fills (index 3 gives [star1,
     * star2, star3]). A null index throws NullPointerException on unboxing, and an index outside
     * 1–5 returns an empty list.
     */
    public ArrayList<Integer> getListResourceSelected(Integer index){
        ArrayList<Integer> list = new ArrayList<>();
        if (TextUtils.equals(type, "textEmoji")){
            if (index == 1){
                list.add(R.id.text1);
            } else  if (index == 2){
                list.add(R.id.text2);
            } else if (index == 3){
                list.add(R.id.text3);
            } else if (index == 4){
                list.add(R.id.text4);
            } else if (index == 5){
                list.add(R.id.text5);
            }
        }  else {
            if (index == 1){
                list.add(R.id.star1);
            } else  if (index == 2){
                list.add(R.id.star1);
                list.add(R.id.star2);
            } else if (index == 3){
                list.add(R.id.star1);
                list.add(R.id.star2);
                list.add(R.id.star3);
            } else if (index == 4){
                list.add(R.id.star1);
                list.add(R.id.star2);
                list.add(R.id.star3);
                list.add(R.id.star4);
            } else if (index == 5){
                list.add(R.id.star1);
                list.add(R.id.star2);
                list.add(R.id.star3);
                list.add(R.id.star4);
                list.add(R.id.star5);
            }
        }
        return list;
    }

    /**
     * Gives the star slots after the index, always up to star5 whatever the scale: index 2 gives
     * [star3, star4, star5], and index 5 gives an empty list because every star is filled. For
     * textEmoji the list is always empty, since only the chosen emoji changes.
     */
    public ArrayList<Integer> getListResourceUnSelected(Integer index){
        ArrayList<Integer> list = new ArrayList<>();
        if (!TextUtils.equals(type, "textEmoji")) {
            if (index == 1) {
                list.add(R.id.star2);
                list.add(R.id.star3);
                list.add(R.id.star4);
                list.add(R.id.star5);
            } else if (index == 2) {
                list.add(R.id.star3);
                list.add(R.id.star4);
                list.add(R.id.star5);
            } else if (index == 3) {
                list.add(R.id.star4);
                list.add(R.id.star5);
            } else if (index == 4) {
                list.add(R.id.star5);
            }
        }
        return list;
    }


    /**
     * Position i in this list belongs to rating i+1, so index 0 holds the click constant for one
     * star and index 4 the one for five stars.
     */
    public ArrayList<Integer> getListIdentifier(){
        ArrayList<Integer> list = new ArrayList<>();
        list.add(PendingIntentFactory.RATING_CLICK1_PENDING_INTENT);
        list.add(PendingIntentFactory.RATING_CLICK2_PENDING_INTENT);
        list.add(PendingIntentFactory.RATING_CLICK3_PENDING_INTENT);
        list.add(PendingIntentFactory.RATING_CLICK4_PENDING_INTENT);
        list.add(PendingIntentFactory.RATING_CLICK5_PENDING_INTENT);
        return list;
    }

}
