// Stand-in for androidx.emoji.widget.EmojiTextView (the old androidx.emoji EmojiCompat library, not served).
// It is the plain TextView: emoji show with the platform's own font, no EmojiCompat replacement.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
