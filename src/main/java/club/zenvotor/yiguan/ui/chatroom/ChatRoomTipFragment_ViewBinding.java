/*
 * Wires four views of the tip screen to the fragment. The constructor looks up each view by id,
 * keeps it in views and sets a debouncing click listener that calls the matching fragment method.
 * unbind removes the listeners and clears the array. The constructor needs an inflated view
 * holding all four ids, and unbind may run only once.
 */
package club.zenvotor.yiguan.ui.chatroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import club.zenvotor.yiguan.R;

/** ButterKnife's binding of ChatRoomTipFragment's @OnClick methods (what its processor would write). */
public final class ChatRoomTipFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound views so unbind can clear their listeners. It is null after unbind, which is
     * how a second call is detected.
     */
    private View[] views;

    public ChatRoomTipFragment_ViewBinding(final ChatRoomTipFragment target, View source) {
        // findRequiredView fails with this description when the id is missing from the inflated
        // view.
        View rule = Utils.findRequiredView(source, R.id.rule, "method 'onRuleClick'");
        View text = Utils.findRequiredView(source, R.id.actionText, "method 'onTextClick'");
        View voice = Utils.findRequiredView(source, R.id.actionVoice, "method 'onVoiceClick'");
        View mask = Utils.findRequiredView(source, R.id.mask, "method 'onMaskClick'");
        views = new View[] {rule, text, voice, mask};
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the fragment
        // method once.
        rule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRuleClick();
            }
        });
        text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextClick();
            }
        });
        voice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVoiceClick();
            }
        });
        mask.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMaskClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of touching views again.
        if (views == null) throw new IllegalStateException("Bindings already cleared.");
        for (View view : views) view.setOnClickListener(null);
        views = null;
    }
}
