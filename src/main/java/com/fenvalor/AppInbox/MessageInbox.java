package com.fenvalor.AppInbox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * Inbox message model filled by Gson. The field names match the snake_case JSON keys, so renaming
 * a field breaks parsing.
 */
public class MessageInbox {

    public enum MessageStatus {
        /**
         * Numeric codes sent to the server by updateMessage through getValue(). The server reads
         * these numbers, so do not change them or reorder by value.
         */
        UNREAD(1), READ(2), DELETE(3);

        private final int value;

        MessageStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String item_id;
    private String heading;
    private String content;
    /**
     * Kept as the raw string from the payload; it is not converted to MessageStatus.
     */
    private String status;
    private String image_url;
    private String app_url;
    private String button_app_url_1;
    private String button_app_url_2;
    private String button_label_1;
    private String button_label_2;
    private String launch_url;
    private String button_launch_url_1;
    private String button_launch_url_2;
    private String lookup_type;
    private String template_id;
    private String icon_url;
    private String button;
    /**
     * Stored and returned as the same array with no copy, so callers of the getter can change the
     * message's contents.
     */
    private String[] catalog_ids;
    private String date_created;
    private String last_updated;
    private String tracking_url;

    public MessageInbox(String item_id, String heading, String content, String status, String image_url, String app_url, String button_app_url_1,
                        String button_app_url_2, String button_label_1, String button_label_2, String launch_url, String button_launch_url_1,
                        String button_launch_url_2, String lookup_type, String template_id, String icon_url, String button, String[] catalog_ids,
                        String date_created, String last_updated, String tracking_url) {
        this.item_id = item_id;
        this.heading = heading;
        this.content = content;
        this.status = status;
        this.image_url = image_url;
        this.app_url = app_url;
        this.button_app_url_1 = button_app_url_1;
        this.button_app_url_2 = button_app_url_2;
        this.button_label_1 = button_label_1;
        this.button_label_2 = button_label_2;
        this.launch_url = launch_url;
        this.button_launch_url_1 = button_launch_url_1;
        this.button_launch_url_2 = button_launch_url_2;
        this.lookup_type = lookup_type;
        this.template_id = template_id;
        this.icon_url = icon_url;
        this.button = button;
        this.catalog_ids = catalog_ids;
        this.date_created = date_created;
        this.last_updated = last_updated;
        this.tracking_url = tracking_url;
    }

    /**
     * Serializes to a string and parses it again. Any key without a matching field is ignored, and
     * fields whose key is absent stay null.
     */
    public static MessageInbox fromJson(JsonObject json) {
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), MessageInbox.class);
    }

    /**
     * Writes the snake_case field names, so the result can be read back with fromJson.
     */
    public static String toJson(MessageInbox messageInbox) {
        Gson gson = new Gson();
        return gson.toJson(messageInbox);
    }

    public String getItemId() {
        return item_id;
    }

    public void setItemId(String id) {
        this.item_id = id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImageUrl() {
        return image_url;
    }

    public void setImageUrl(String imageUrl) {
        this.image_url = imageUrl;
    }

    public String getAppUrl() {
        return app_url;
    }

    public void setAppUrl(String app_url) {
        this.app_url = app_url;
    }

    public String getButtonAppUrl1() {
        return button_app_url_1;
    }

    public void setButtonAppUrl1(String button_app_url_1) {
        this.button_app_url_1 = button_app_url_1;
    }

    public String getButtonAppUrl2() {
        return button_app_url_2;
    }

    public void setButtonAppUrl2(String button_app_url_2) {
        this.button_app_url_2 = button_app_url_2;
    }

    public String getButtonLabel1() {
        return button_label_1;
    }

    public void setButtonLabel1(String button_label_1) {
        this.button_label_1 = button_label_1;
    }

    public String getButtonLabel2() {
        return button_label_2;
    }

    public void setButtonLabel2(String button_label_2) {
        this.button_label_2 = button_label_2;
    }

    public String getTemplateId() {
        return template_id;
    }

    public void setTemplateId(String template_id) {
        this.template_id = template_id;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public void setIconUrl(String iconUrl) {
        this.icon_url = iconUrl;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String[] getCatalogIds() {
        return catalog_ids;
    }

    public void setCatalogIds(String[] catalogIds) {
        this.catalog_ids = catalogIds;
    }

    public String getDateCreated() {
        return date_created;
    }

    public void setDateCreated(String date_created) {
        this.date_created = date_created;
    }

    public String getLastUpdated() {
        return last_updated;
    }

    public void setLastUpdated(String last_updated) {
        this.last_updated = last_updated;
    }

    public String getTrackingUrl() {
        return tracking_url;
    }

    public void setTrackingUrl(String tracking_url) {
        this.tracking_url = tracking_url;
    }

    public String getLaunchUrl() {
        return launch_url;
    }

    public void setLaunchUrl(String launch_url) {
        this.launch_url = launch_url;
    }

    public String getButtonLaunchUrl1() {
        return button_launch_url_1;
    }

    public void setButtonLaunchUrl1(String button_launch_url_1) {
        this.button_launch_url_1 = button_launch_url_1;
    }

    public String getButtonLaunchUrl2() {
        return button_launch_url_2;
    }

    public void setButtonLaunchUrl2(String button_launch_url_2) {
        this.button_launch_url_2 = button_launch_url_2;
    }

    public String getLookupType() {
        return lookup_type;
    }

    public void setLookupType(String lookup_type) {
        this.lookup_type = lookup_type;
    }

    @Override
    public String toString() {
        // Includes content and all URLs, so logging this prints the whole message body.
        return "MessageInbox{" +
                "item_id='" + item_id + '\'' +
                ", heading='" + heading + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                ", image_url='" + image_url + '\'' +
                ", app_url='" + app_url + '\'' +
                ", button_app_url_1='" + button_app_url_1 + '\'' +
                ", button_app_url_2='" + button_app_url_2 + '\'' +
                ", button_label_1='" + button_label_1 + '\'' +
                ", button_label_2='" + button_label_2 + '\'' +
                ", template_id='" + template_id + '\'' +
                ", launch_url='" + launch_url + '\'' +
                ", button_launch_url_1='" + button_launch_url_1 + '\'' +
                ", button_launch_url_2='" + button_launch_url_2 + '\'' +
                ", lookup_type='" + lookup_type + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", button='" + button + '\'' +
                ", catalog_ids=" + Arrays.toString(catalog_ids) +
                ", date_created='" + date_created + '\'' +
                ", last_updated='" + last_updated + '\'' +
                ", tracking_url='" + tracking_url + '\'' +
                '}';
    }
}
