package com.dorvedor.onlinecasino.models;

/** A home slider banner: what it shows and where a tap leads (link type, link, linked id, game). */
public class BanerData {
    /**
     * All fields, ids included, stay Strings as received, and nothing is parsed or checked.
     */
    private final String id, title, image, linkType, link, linkId, gameName;

    /**
     * Seven String parameters in a fixed order, so swapping two still compiles.
     */
    public BanerData(String id, String title, String image, String linkType, String link, String linkId, String gameName) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.linkType = linkType;
        this.link = link;
        this.linkId = linkId;
        this.gameName = gameName;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getLinkType() { return linkType; }
    public String getLink() { return link; }
    public String getLinkId() { return linkId; }
    public String getGameName() { return gameName; }
}
