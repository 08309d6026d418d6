// Stand-in for BRVAH's MultiItemEntity (not served by any registry): a row that says its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
