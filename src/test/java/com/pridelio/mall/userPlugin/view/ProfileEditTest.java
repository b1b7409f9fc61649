/*
 * Robolectric tests of the two edit screens. Each is opened by logging in, building main, opening
 * the profile and clicking a row. openFromProfile keeps the profile in a field so a test can check
 * that it updates after the edit screen finishes. It returns the screen that the row started, cast
 * to the type the caller expects.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static com.pridelio.mall.userPlugin.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The nickname and the signature, edited on their own screens from the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private final StubServer server = Backend.server();
    private PersonalInfoActivity profile;

    /** Logged in, from the main screen through the profile to the row's screen. */
    private <T extends Activity> T openFromProfile(int row) {
        Backend.login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainUserInfo).performClick();
        profile = next(main);
        profile.findViewById(row).performClick();
        // The cast is unchecked; a row that opens another screen fails with ClassCastException
        // where the caller assigns it.
        return next(profile);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean saveEnabled(Activity activity) {
        return activity.findViewById(R.id.btn_save).isEnabled();
    }

    private String shown(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void savedNicknameShowsOnTheProfile() {
        NickNameEditActivity activity = openFromProfile(R.id.llNickName);
        // Save starts disabled while the field is empty.
        assertFalse(saveEnabled(activity));
        type(activity, R.id.et_nickname, "新昵称");
        activity.findViewById(R.id.btn_save).performClick();
        await(activity::isFinishing);
        assertEquals("保存成功", toast());
        await(() -> "新昵称".equals(shown(R.id.tvNickName)));
        assertEquals("新昵称", server.account("13800138000").getString("nickName"));
    }

    @Test
    public void nicknameIsTwoToTwelveCharactersAfterTrimming() {
        NickNameEditActivity activity = openFromProfile(R.id.llNickName);
        // Whitespace alone keeps save disabled.
        type(activity, R.id.et_nickname, "   ");
        assertFalse(saveEnabled(activity));
        // Both names enable save yet are refused on click: " a " trims to one character, and the
        // other has thirteen, one over the limit of twelve.
        for (String name : new String[]{" a ", "一二三四五六七八九十一二三"}) {
            type(activity, R.id.et_nickname, name);
            assertTrue(saveEnabled(activity));
            activity.findViewById(R.id.btn_save).performClick();
            assertEquals("2-12个字符长度，不支持空格及表情符号", toast());
        }
        // Neither refusal closes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedSignatureShowsOnTheProfile() {
        CharacterEditActivity activity = openFromProfile(R.id.llCharacter);
        // " a " keeps save disabled for the signature, while the longer text below enables it.
        type(activity, R.id.et_character, " a ");
        assertFalse(saveEnabled(activity));
        type(activity, R.id.et_character, "今天也要开心");
        assertTrue(saveEnabled(activity));
        activity.findViewById(R.id.btn_save).performClick();
        await(activity::isFinishing);
        // The profile picks up the new signature after the edit screen finishes.
        await(() -> "今天也要开心".equals(shown(R.id.tvCharacter)));
    }

    @Test
    public void signatureNotSavedStaysWithTheError() {
        CharacterEditActivity activity = openFromProfile(R.id.llCharacter);
        type(activity, R.id.et_character, "今天也要开心");
        // With the backend down the save fails with the network toast, and the screen stays open
        // with the text.
        Backend.whileDown(() -> {
            activity.findViewById(R.id.btn_save).performClick();
            await(() -> "网络不给力".equals(toast()));
        });
        assertFalse(activity.isFinishing());
    }
}
