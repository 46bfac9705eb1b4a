/*
 * Holds one category as parsed by Gson from JSON keys such as "title", "icon_url", "sort_weight"
 * and "parent_id", and carries it between Android components as a Parcelable. The private Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Identity for equals and hashCode is the numeric id alone. Two instances with different
 * names but the same id therefore count as the same element in sets, maps and list lookups.
 */
package com.belrerix.mcq.model.room_db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerix.mcq.model.pojo.v_generalize.CategorySettingsEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Simple JavaBean object that represents a category
 */
public class CategoryEntity implements Parcelable {

    /**
     * Rebuilds instances through the private Parcel constructor; Android finds this field by its
     * name CREATOR when unparceling, so it must stay public static final.
     */
    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
    @Expose
    @SerializedName(value = "title")
    private String name;

    @Expose
    @SerializedName(value = "icon_url")
    private String icon;

    @Expose
    private int id;

    @Expose
    @SerializedName(value = "sort_weight")
    private int position;

    @Expose
    @SerializedName(value = "parent_id")
    private int parentId;

    /**
     * -1 marks a count that has not been set. In CategoryListActivity.onReachedLeaf, -1 is never
     * above the study threshold, so such a category goes straight to its question list.
     */
    private int totalQues = -1;

    @Expose
    @SerializedName(value = "settings")
    private CategorySettingsEntity mSettingsEntity;

    /**
     * Exposed to Gson but not written to the parcel, so a copy made through CREATOR has mPrimId 0.
     */
    @Expose
    private long mPrimId;


    public CategoryEntity() {

    }

    /**
     * Reads name, icon, id, position, parentId, totalQues and then settings, mirroring
     * writeToParcel. Changing the order on only one side would shift every later field into the
     * wrong slot.
     */
    private CategoryEntity(Parcel in) {
        name = in.readString();
        icon = in.readString();
        id = in.readInt();
        position = in.readInt();
        parentId = in.readInt();
        totalQues = in.readInt();
        mSettingsEntity = in.readParcelable(CategorySettingsEntity.class.getClassLoader());

    }

    public void setPrimId(long primId) {
        mPrimId = primId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CategoryEntity)) {
            return false;
        }
        // Only id is compared, which matches hashCode returning id, so equal objects always hash
        // alike.
        return ((CategoryEntity) obj).getId() == getId();
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public CategorySettingsEntity getSettingsEntity() {
        return mSettingsEntity;
    }

    public void setSettingsEntity(CategorySettingsEntity mSettingsEntity) {
        this.mSettingsEntity = mSettingsEntity;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPosition() {
        return position;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotalQues() {
        return totalQues;
    }

    public void setTotalQues(int totalQues) {
        this.totalQues = totalQues;
    }

    public long getPrimId() {
        return mPrimId;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeInt(parentId);
        dest.writeInt(totalQues);
        // Settings goes last and is read back with CategorySettingsEntity's class loader; a null
        // settings round-trips as null.
        dest.writeParcelable(mSettingsEntity, flags);
    }


}
