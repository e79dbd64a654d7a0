/*
 * List item for the knowledge screen. The constructor sets every field, and nothing changes them
 * afterwards.
 */
package com.talvalix.healthyexercise.bean;

/**
 * One knowledge topic: its title, its image resource, and the type that picks its text.
 */
public class KnowledgeBean {
    private String title;
    /**
     * Holds an int resource ID, not image data.
     */
    private int img;
    private int type;
    private boolean show;

    public KnowledgeBean(String title, int img, int type, boolean show) {
        this.title = title;
        this.img = img;
        this.type = type;
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public int getType() {
        return type;
    }
}
