// Stand-in for androidx.emoji.widget.EmojiAppCompatButton (the old androidx.emoji EmojiCompat library, not served).
// It is the plain AppCompatButton: emoji show with the platform's own font, no EmojiCompat replacement.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class EmojiAppCompatButton extends AppCompatButton {
    public EmojiAppCompatButton(Context context) {
        super(context);
    }

    public EmojiAppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
