/*
 * Carries an email with either a password or a sign-in link, plus a user token, and writes all
 * four strings to a Parcel. isEmailLink picks the link kind when the link is non-empty. forUser
 * copies the credential with another user's token.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * An email credential: a password or a sign-in link, and the token of the user it is bound to.
 */
public class EmailCredential extends Credential implements Parcelable {
    private final String email;
    private final String password;
    private final String signInLink;
    private final String userToken;

    public EmailCredential(String email, String password, String signInLink, String userToken) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
        this.userToken = userToken;
    }

    @Override
    public String getProvider() {
        return "password";
    }

    public boolean isEmailLink() {
        // Null and the empty string both count as no link, so such a credential is the password
        // kind.
        return !TextUtils.isEmpty(signInLink);
    }

    public EmailCredential forUser(User user) {
        // The fields are final, so this builds a new object; email, password and link are carried
        // over unchanged.
        return new EmailCredential(email, password, signInLink, user.getToken());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the writes is the order a reader must follow: email, password, link, then
        // token.
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(signInLink);
        dest.writeString(userToken);
    }
}
