/*
 * Holds a support request's six text fields: query, name, email, message, phone and app info. It
 * can pass between Android components as a Parcelable and be written as JSON by Gson. The Parcel
 * constructor reads fields in the same order writeToParcel writes them. The no-argument
 * constructor sets every field to an empty string.
 */
package app.promo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SupportRequest implements Parcelable {
    /**
     * The read order must match writeToParcel exactly; reordering one side moves values into the
     * wrong fields.
     */
    protected SupportRequest(Parcel in) {
        query = in.readString();
        userName = in.readString();
        userEmail = in.readString();
        userMessage = in.readString();
        userPhone = in.readString();
        appInfo = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SupportRequest> CREATOR = new Creator<SupportRequest>() {
        @Override
        public SupportRequest createFromParcel(Parcel in) {
            return new SupportRequest(in);
        }

        @Override
        public SupportRequest[] newArray(int size) {
            return new SupportRequest[size];
        }
    };

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors.
        return 0;
    }

    public String getQuery() {
        return query;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Fields start as empty strings, so getters return "" rather than null until a setter is
     * called.
     */
    public SupportRequest() {
        query = "";
        userName = "";
        userEmail = "";
        userMessage = "";
        userPhone = "";
        appInfo = "";
    }
    /**
     * Gson writes each field under these numbered labels, such as "1. Query", instead of the field
     * name.
     */
    @SerializedName("1. Query")
    private String query;
    @SerializedName("2. UserName")
    private String userName;
    @SerializedName("3. UserEmail")
    private String userEmail;
    @SerializedName("4. UserMessage")
    private String userMessage;
    @SerializedName("5. UserPhone")
    private String userPhone;
    @SerializedName("6. AppInfo")
    private String appInfo;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is query, name, email, message, phone, app info, as the Parcel constructor
        // expects.
        dest.writeString(query);
        dest.writeString(userName);
        dest.writeString(userEmail);
        dest.writeString(userMessage);
        dest.writeString(userPhone);
        dest.writeString(appInfo);
    }


}
