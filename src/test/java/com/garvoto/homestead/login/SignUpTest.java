/*
 * Takes new accounts from sign-up to a linked house and the main screen, checking each step
 * against the StandIn backend and against what AppUtils keeps after login. Most tests create the
 * account with standIn.signUp and then log in through the screens. loginThroughScreens returns
 * whichever screen that login leads to: the property chooser, the community list, or the linking
 * screen with its house popup. The property forms are filled through openCommunity, pick for the
 * wheel pickers, and submit, while profile() reads the backend's view of the signed-in account by
 * its token. startAgain clears queued starts and relaunches, expecting a linked login to go
 * straight to MainActivity.
 */
package com.garvoto.homestead.login;

import static com.garvoto.homestead.main.LocalBackend.click;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.popup;
import static com.garvoto.homestead.main.LocalBackend.started;
import static com.garvoto.homestead.main.LocalBackend.type;
import static com.garvoto.homestead.main.LocalBackend.pick;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.friendlyneighbor.mycommunity.SelfCommunityFragment;
import com.garvoto.homestead.login.property.ChoosePropertyActivity;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.login.registercommunity.RegisterInformationActivity;
import com.garvoto.homestead.login.registeridentity.RegisterIdentityActivity;
import com.garvoto.homestead.login.registerpassword.RegisterPasswordActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.widget.InputItem;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

/**
 * Signing up and linking the account to a property, from the program's start against the backend
 * stand-in: sign-up with an SMS captcha, the houses that the property office registered for the
 * phone, choosing a community, registering a house by its room, and joining with an invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends StandInTestBase {
    /** A phone with one house registered by the property office (estate 5, 香蜜湖一号). */
    private static final String ONE_HOUSE = "13900000008";
    /** A phone with two registered houses (estates 3 and 4). */
    private static final String TWO_HOUSES = "13900000009";

    @Before
    public void startWithConsentGiven() throws Exception {
        // Records consent the same way LoginTest does, so the entry screen opens without asking.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("share_agree", true).commit();
    }

    @Test
    public void signUpWithACaptchaThenLinkTheOneRegisteredHouse() throws Exception {
        Activity entry = StandIn.launch();
        click(entry, R.id.preposition_register);
        Activity register = StandIn.next();
        type(register, R.id.register_number, ONE_HOUSE);
        click(register, R.id.register_phone_check_bg);
        click(register, R.id.check_code_login);
        Activity captcha = StandIn.next();
        assertTrue(waitFor(() -> standIn.backend.captcha(ONE_HOUSE) != null));
        type(captcha, R.id.et_check_code, standIn.backend.captcha(ONE_HOUSE));
        click(captcha, R.id.btn_submit);
        assertTrue(waitFor(() -> RegisterPasswordActivity.class.getName().equals(started())));
        Activity password = StandIn.next();
        // A password this short is rejected on the spot, without any screen being started.
        type(password, R.id.register_password_setting, "short");
        click(password, R.id.register_password_ok);
        assertEquals(null, started());
        type(password, R.id.register_password_setting, "signed-up-1");
        click(password, R.id.register_password_ok);

        // The house popup names the registered estate; the leading spaces are part of the popup's
        // text.
        assertTrue(waitFor(() -> popupShowing("    小区：香蜜湖一号")));
        click(popup().getContentView().findViewById(R.id.hpp_ok));
        assertTrue(waitFor(() -> MainActivity.class.getName().equals(started())));
        // The main screen gets a type extra of 1 after this path, while the invite-code path gives
        // 2.
        assertEquals(1, lastStarted().getIntExtra("type", 0));
        JsonObject estate = profile().getAsJsonObject("estate");
        // The linked estate is 5, the one that ONE_HOUSE has registered.
        assertEquals(5, estate.get("id").getAsInt());
        // The main screen shows the house's invite code to share, and its community's notice.
        Activity main = StandIn.next();
        // The invite code shown in the popup must equal the one that the backend profile holds.
        assertTrue(waitFor(() -> popupShowing(estate.get("invite_code").getAsString())));
        assertTrue(waitFor(() -> findText(main.getWindow().getDecorView(), "门禁系统升级") != null));
        // Relaunching must skip the entry screen, which shows the login was stored.
        startAgain();
    }

    @Test
    public void loginWithSeveralRegisteredHousesChoosesOne() throws Exception {
        standIn.signUp(TWO_HOUSES, "signed-up-1");
        Activity choose = loginThroughScreens(TWO_HOUSES);
        assertTrue(choose instanceof ChoosePropertyActivity);
        ListView houses = choose.findViewById(R.id.lv_property);
        // The last list entry is the option to register another house, so two houses make a count
        // of 3.
        assertEquals(2, houses.getAdapter().getCount() - 1);

        // Position 1 is the second house, which must become estate 4.
        houses.performItemClick(null, 1, 1);
        assertTrue(waitFor(() -> MainActivity.class.getName().equals(started())));
        assertEquals(4, profile().getAsJsonObject("estate").get("id").getAsInt());
        Activity main = StandIn.next();
        // The notice shown belongs to estate 4's community.
        assertTrue(waitFor(() -> findText(main.getWindow().getDecorView(), "消防演练") != null));
        startAgain();
    }

    @Test
    public void withoutAHouseTheCommunityIsChosenByAreaOrLocation() throws Exception {
        standIn.signUp("13900000007", "signed-up-1");
        Activity community = loginThroughScreens("13900000007");
        assertTrue(community instanceof RegisterCommunityActivity);
        RecyclerView list = community.findViewById(R.id.rv_community_list);

        // Without a location the first area's communities show.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        // By area: the picker's first province and city, and its second area.
        click(community, R.id.tv_drop_citys);
        // Wheel indexes: province 0, city 0 and area 1, which narrows the list to one community.
        pick(0, 0, 1);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("福田区", ((TextView) community.findViewById(R.id.tv_cur_city)).getText().toString());

        // By location: a fix near 海岸城公寓 lists the area's communities nearest first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location and the geocoder address below share the same coordinates, so the reverse
        // lookup lands in the address's area.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(113.935);
        fix.setLatitude(22.516);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("深圳市");
        address.setSubLocality("南山区");
        address.setLongitude(113.935);
        address.setLatitude(22.516);
        Geocoder geocoder = new Geocoder(community);
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        // Replaces the geocoder inside the screen's nativeLocator with the shadowed one, so the
        // lookup returns the address set above.
        ReflectionHelpers.setField(ReflectionHelpers.getField(community, "nativeLocator"), "geocoder", geocoder);
        click(community, R.id.tv_locate);
        // Both the adapter and the laid-out rows must number two, with the nearest community
        // first.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2
                && findText(list.getChildAt(0), "海岸城公寓") != null));

        click(list.getChildAt(0).findViewById(R.id.bg_click));
        assertTrue(waitFor(() -> MainActivity.class.getName().equals(started())));
        // The chosen community, 8, must be stored both in the app's login and in the backend's
        // answer to a fresh login.
        assertEquals(8, AppUtils.getLoginBean().getLast_community());
        // The home screen reads the community of the stored estate.
        assertEquals("海岸城公寓", AppUtils.getLoginBean().getEstate().getCommunity().getName());
        JsonObject login = standIn.post("account/login_account", "phone", "13900000007", "password", "signed-up-1").getAsJsonObject("data");
        assertEquals(8, login.get("last_community").getAsInt());

        // Without a house the main screen's tabs open; the neighbours' refresh asks for a house first.
        MainActivity main = startAgain();
        // The tabs are checked only after the user profile has been loaded.
        assertTrue(waitFor(() -> AppUtils.getUserBean().getAccount() != null));
        assertEquals("海岸城公寓", ((TextView) main.findViewById(R.id.home_address)).getText().toString());
        click(main, R.id.main_friendly_neighbor);
        Fragment neighbours = main.getSupportFragmentManager().findFragmentByTag(FriendlyNeighborFragment.class.getName());
        // Only the neighbours' own-community page is refreshed, and without a house that refresh
        // is answered with a toast.
        for (Fragment page : neighbours.getChildFragmentManager().getFragments()) {
            if (page instanceof SelfCommunityFragment) {
                ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout_MyCommunity)).autoRefresh();
            }
        }
        assertTrue(waitFor(() -> "请先关联房产".equals(ShadowToast.getTextOfLatestToast())));
        click(main, R.id.main_shop);
        assertTrue(waitFor(() -> "请先绑定房产！".equals(ShadowToast.getTextOfLatestToast())));
        // Even without a house, the conversation container still holds a view.
        assertTrue(((ViewGroup) main.findViewById(R.id.fl_conversation)).getChildCount() > 0);
        click(main, R.id.main_mine);
        // The default name ends with the phone's last four digits, 0007.
        assertTrue(waitFor(() -> "用户0007".contentEquals(((TextView) main.findViewById(R.id.tv_user_name)).getText())));
        click(main, R.id.main_home);
        assertTrue(main.findViewById(R.id.home_address).isShown());
    }

    @Test
    public void aNewHouseIsRegisteredByItsRoom() throws Exception {
        standIn.signUp(TWO_HOUSES, "signed-up-1");
        Activity choose = loginThroughScreens(TWO_HOUSES);
        ListView houses = choose.findViewById(R.id.lv_property);
        // The last position is the option to add a house, which opens the identity screen.
        houses.performItemClick(null, houses.getAdapter().getCount() - 1, 0);
        Activity identity = StandIn.next();
        assertTrue(identity instanceof RegisterIdentityActivity);
        click(identity, R.id.ll_identity_owner);
        Activity information = openCommunity(StandIn.next(), "翠湖花园");

        // 翠湖花园 has buildings and units above its rooms: building 1, unit 2, then room 102.
        click(information, R.id.select_build);
        // Wheel indexes 0 and 1 pick building 1 and unit 2; the room dropdown appears only after
        // that choice.
        pick(0, 1);
        assertTrue(waitFor(() -> information.findViewById(R.id.ll_sel_room).getVisibility() == View.VISIBLE));
        click(information.findViewById(R.id.select_room).findViewById(R.id.drop_down));
        // Index 1 in the room list is room 102.
        pick(1);
        submit(information, "赵敏", TWO_HOUSES);

        // hasProperty turns 2 once the new house is linked.
        assertTrue(waitFor(() -> AppUtils.getLoginBean().getHasProperty() == 2));
        JsonObject estate = profile().getAsJsonObject("estate");
        assertEquals("1栋2单元102", estate.get("address").getAsString());
        assertEquals("翠湖花园", AppUtils.getLoginBean().getEstate().getCommunity().getName());
    }

    @Test
    public void theRegisteredHouseIsCorrectedByItsRoom() throws Exception {
        standIn.signUp(ONE_HOUSE, "signed-up-1");
        loginThroughScreens(ONE_HOUSE);
        assertTrue(waitFor(() -> popupShowing("    小区：香蜜湖一号")));
        // Choosing to correct the house, instead of accepting it, opens the community list.
        click(popup().getContentView().findViewById(R.id.hpp_update));
        Activity information = openCommunity(StandIn.next(), "海岸城公寓");

        // 海岸城公寓's buildings hold their rooms directly: building A, room 1502.
        click(information, R.id.select_build);
        // This community has no unit wheel, so one index picks building A.
        pick(0);
        assertTrue(waitFor(() -> information.findViewById(R.id.ll_sel_room).getVisibility() == View.VISIBLE));
        click(information.findViewById(R.id.select_room).findViewById(R.id.drop_down));
        pick(1);
        submit(information, "周杰", ONE_HOUSE);

        assertTrue(waitFor(() -> AppUtils.getLoginBean().getHasProperty() == 2));
        JsonObject estate = profile().getAsJsonObject("estate");
        // The estate keeps id 5; only its address changes.
        assertEquals(5, estate.get("id").getAsInt());
        assertEquals("A座1502", estate.get("address").getAsString());
    }

    @Test
    public void joiningAHouseWithItsInviteCode() throws Exception {
        standIn.signUp(TWO_HOUSES, "signed-up-1");
        Activity choose = loginThroughScreens(TWO_HOUSES);
        ListView houses = choose.findViewById(R.id.lv_property);
        houses.performItemClick(null, houses.getAdapter().getCount() - 1, 0);
        Activity identity = StandIn.next();

        click(identity, R.id.ll_identity_invitation_code);
        // An unknown code is refused in a popup, so the invite-code option has to be tapped again
        // before the next try.
        inviteCode("NOCODE");
        assertTrue(waitFor(() -> popupShowing("请求失败 邀请码无效")));
        click(identity, R.id.ll_identity_invitation_code);
        inviteCode("AJ7K2Q");

        assertTrue(waitFor(() -> MainActivity.class.getName().equals(started())));
        // The invite-code path starts the main screen with type 2.
        assertEquals(2, lastStarted().getIntExtra("type", 0));
        // The main screen then asks for a nickname.
        Activity main = StandIn.next();
        assertTrue(waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.seting_nickname) != null));
        View prompt = popup().getContentView();
        ((EditText) prompt.findViewById(R.id.seting_nickname)).setText(" 赵敏 ");
        // The nickname is typed with spaces on both sides; the checks below expect it trimmed in
        // both the backend record and the app's user bean.
        click(prompt.findViewById(R.id.seting_nickname_submission));
        JsonObject account = standIn.backend.find("accounts", accountId());
        // Kept by the stand-in, and by the app once the reply is in; the Mine header then shows it.
        assertTrue(waitFor(() -> "赵敏".equals(account.getAsJsonObject("profile").get("nickname").getAsString())
                && "赵敏".equals(AppUtils.getUserBean().getProfile().getNickname())));
        click(main, R.id.main_mine);
        assertEquals("赵敏", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        boolean pending = false;
        // Looks among estate 1's members for this account with status 0; |= keeps the flag true
        // once a match is found.
        for (JsonObject member : standIn.backend.where("members", "estate_id", 1)) {
            pending |= member.get("account_id").getAsInt() == accountId() && member.get("status").getAsInt() == 0;
        }
        assertTrue("no pending membership of the invited house", pending);
    }

    /** Starts the program again, as its user would next time: it goes straight to the main screen. */
    private static MainActivity startAgain() throws Exception {
        // Clears queued starts so that the relaunch is judged only by what it starts itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity next = StandIn.launch();
        assertTrue("the next start opened " + next, next instanceof MainActivity);
        return (MainActivity) next;
    }

    /** From the program's start through the password login; gives the screen that the login opens. */
    private static Activity loginThroughScreens(String phone) throws Exception {
        click(StandIn.launch(), R.id.preposition_login);
        click(popup().getContentView().findViewById(R.id.btn_no));
        Activity other = StandIn.next();
        type(other, R.id.register_number, phone);
        click(other, R.id.register_phone_check_bg);
        click(other, R.id.register_phone_login);
        Activity password = StandIn.next();
        type(password, R.id.et_password, "signed-up-1");
        click(password, R.id.btn_submit);
        // The password login first opens RegisterPasswordActivity, which then either starts
        // another screen or shows the house popup.
        assertTrue(waitFor(() -> started() != null));
        Activity linking = StandIn.next();
        assertTrue(linking instanceof RegisterPasswordActivity);
        assertTrue(waitFor(() -> started() != null || popup().getContentView().findViewById(R.id.hpp_ok) != null));
        // With no further start, the linking screen with its popup is the result; otherwise it is
        // the next started screen.
        return started() == null ? linking : StandIn.next();
    }

    /** On the community list (purpose 2), taps the community; gives the property form it opens. */
    private static Activity openCommunity(Activity communities, String name) throws Exception {
        RecyclerView list = communities.findViewById(R.id.rv_community_list);
        // Rows are laid out asynchronously, so this waits until the named community is on screen.
        assertTrue(waitFor(() -> list.getChildCount() > 0 && findText(list, name) != null));
        // Clicks every laid-out row that shows the name, then takes the form that opened.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), name) != null) {
                click(list.getChildAt(i).findViewById(R.id.bg_click));
            }
        }
        Activity information = StandIn.next();
        assertTrue(information instanceof RegisterInformationActivity);
        return information;
    }

    /** Fills the name and phone and confirms the property form. */
    private static void submit(Activity information, String name, String phone) {
        ((InputItem) information.findViewById(R.id.input_name)).setText(name);
        ((InputItem) information.findViewById(R.id.input_phone)).setText(phone);
        click(information, R.id.btn_do_submit);
        // Submitting opens a confirmation popup, whose confirm button completes the form.
        PopupWindow confirm = popup();
        assertNotNull(findText(confirm.getContentView(), "信息确认"));
        click(findText(confirm.getContentView(), "确认"));
    }

    private static void inviteCode(String code) {
        // Fills the popup that is showing at that moment, so the invite-code option must have
        // opened it first.
        View input = popup().getContentView();
        ((EditText) input.findViewById(R.id.et_input)).setText(code);
        click(input.findViewById(R.id.btn_do_submit));
    }

    private JsonObject profile() throws Exception {
        // Reads the backend's view of the signed-in account, using the token that AppUtils stores.
        return standIn.get("account/profile?token=" + AppUtils.getToken()).getAsJsonObject("data");
    }

    private int accountId() throws Exception {
        return profile().get("id").getAsInt();
    }

    private static boolean popupShowing(String text) {
        // popup() can be null before any popup has shown, so it is checked first.
        return popup() != null && popup().isShowing() && findText(popup().getContentView(), text) != null;
    }

    private static Intent lastStarted() {
        // peekNextStartedActivity leaves the intent queued, so StandIn.next can still take that
        // screen.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

}
