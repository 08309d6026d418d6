/*
 * One labelled entry: a name, an id, an image given either as a URL string or as a resource id,
 * and an optional link. The constructors chain, each adding one field to a shorter form.
 */
package com.android.lepaiauction.model;

/** A tab, menu entry or pay method: its name, id (or filter), image src and link. */
public class MainTabData {
    private String name;
    private String id;
    private String src;
    private int srcRes;
    private String href;

    public MainTabData(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public MainTabData(String name, String id, String src) {
        this(name, id);
        this.src = src;
    }

    /**
     * This overload stores the image in srcRes and leaves src null; the String overloads leave
     * srcRes at 0.
     */
    public MainTabData(String name, String id, int src) {
        this(name, id);
        this.srcRes = src;
    }

    public MainTabData(String name, String id, String src, String href) {
        this(name, id, src);
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getHref() {
        return href;
    }
}
