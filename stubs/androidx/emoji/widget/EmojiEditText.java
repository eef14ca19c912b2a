// Stand-in for androidx.emoji.widget.EmojiEditText (the old androidx.emoji EmojiCompat library, not served).
// It is the plain EditText: emoji show with the platform's own font, no EmojiCompat replacement.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.EditText;

public class EmojiEditText extends EditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
