/*
 * Holds a file's name, path and size. Two items are equal when their names match ignoring case,
 * whatever their path and size.
 */
package com.aw.citycommunity.widget.ninegridimageview;

public class FileItem{

    public String name;//文件名
    public String path;
    public long size;

    public FileItem(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        boolean flag = false;
        // A null argument yields false. Any other non-FileItem makes the cast throw; the exception
        // is printed and Object identity decides.
        try {
            FileItem other = (FileItem) obj;
            flag = other != null && (this.name == null ? other.name == null : this.name.equalsIgnoreCase(other.name));
        } catch (ClassCastException e) {
            e.printStackTrace();
            flag = super.equals(obj);
        }
        return flag;
    }
}
