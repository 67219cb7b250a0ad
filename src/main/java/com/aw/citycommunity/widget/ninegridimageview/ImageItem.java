/*
 * Holds a title, one FileItem, a FileItem list and a path. Equality compares only the path,
 * ignoring case.
 */
package com.aw.citycommunity.widget.ninegridimageview;

import java.util.List;

public class ImageItem {

    public String title;
    public FileItem file;
    public List<FileItem> files;

    @Override
    public boolean equals(Object obj) {
        boolean flag = false;
        try {
            // A null argument gives false; for a non-ImageItem the failed cast is printed and
            // Object identity decides.
            ImageItem other = (ImageItem) obj;
            flag = other != null && (this.path == null ? other.path == null : this.path.equalsIgnoreCase(other.path));
        } catch (ClassCastException e) {
            e.printStackTrace();
            flag = super.equals(obj);
        }
        return flag;
    }

    public String path;
}
