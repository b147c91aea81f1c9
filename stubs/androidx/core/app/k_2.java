// thin hand-on to androidx.core.app.ShareCompat.IntentBuilder
package androidx.core.app;

import android.app.Activity;

public class k_2 {
    private final ShareCompat.IntentBuilder builder;

    private k_2(ShareCompat.IntentBuilder builder) {
        this.builder = builder;
    }

    public static k_2 a(Activity launchingActivity) {
        return new k_2(ShareCompat.IntentBuilder.from(launchingActivity));
    }

    public k_2 c(String mimeType) {
        builder.setType(mimeType);
        return this;
    }

    public k_2 a(String address) {
        builder.addEmailTo(address);
        return this;
    }

    public k_2 b(String subject) {
        builder.setSubject(subject);
        return this;
    }

    public k_2 b(CharSequence text) {
        builder.setText(text);
        return this;
    }

    public k_2 a(CharSequence title) {
        builder.setChooserTitle(title);
        return this;
    }

    public void c() {
        builder.startChooser();
    }
}
