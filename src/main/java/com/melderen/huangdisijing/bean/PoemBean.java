/*
 * Serializable holder for one poem row, passed between activities as an Intent extra. It holds the
 * id, title, gushi text, jiedu analysis, read flag, zuozhe author and a reserved string. It has
 * only plain accessors, and none of them checks or changes values.
 */
package com.melderen.huangdisijing.bean;

import java.io.Serializable;

/**
 * One row of the laozi table. gushi is the text, jiedu the decoded analysis and zuozhe the author.
 */
public class PoemBean implements Serializable
{
    /**
     * Kept fixed so serialized beans stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String gushi;
    private String jiedu;
    /**
     * False by default, so a bean built without setRead counts as unread.
     */
    private boolean read;
    private String reserved;
    private String zuozhe;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getGushi()
    {
        return gushi;
    }

    public void setGushi(String gushi)
    {
        this.gushi = gushi;
    }

    public String getJiedu()
    {
        return jiedu;
    }

    public void setJiedu(String jiedu)
    {
        this.jiedu = jiedu;
    }

    public boolean isRead()
    {
        return read;
    }

    public void setRead(boolean read)
    {
        this.read = read;
    }

    public void setReserved(String reserved)
    {
        this.reserved = reserved;
    }

    public String getZuozhe()
    {
        return zuozhe;
    }

    public void setZuozhe(String zuozhe)
    {
        this.zuozhe = zuozhe;
    }
}
