/*
 * Exercises the consignee (delivery address) screens against the test backend's MineState store.
 * ConsigneeManagerActivity lists the records, and ConsigneeEditActivity adds or changes one. The
 * static helpers open the book and wait for its list to settle, save an edit through the title
 * bar, and turn the region wheels. Each test signs in and empties "consignees" first, so the rows
 * come only from what the test seeds. The result of an edit reaches the book only when the test
 * passes it back explicitly, and the book then reloads.
 */
package com.evredor.jxmall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evredor.backend.MineState;
import com.evredor.jxmall.AppTest;
import com.evredor.jxmall.R;
import com.evredor.jxmall.activity.address.ConsigneeEditActivity;
import com.evredor.jxmall.activity.address.ConsigneeManagerActivity;
import com.evredor.jxmall.activity.mine.MineInfoActivity;
import com.evredor.sdk.DataCenter.Consignee.Model.ConsigneeModel;
import com.evredor.sdk.View.TitleBar;
import com.evredor.sdk.View.wheel.WheelView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address book: add (with its checks), edit, delete, set the default, pick one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    /**
     * Clearing after sign-in makes record counts and row positions depend only on what each test
     * seeds.
     */
    @Before
    public void signedIn() throws Exception {
        signIn();
        MineState.clear("consignees");
    }

    /**
     * enter_type 0 is used for managing the book and 1 for picking an address. The wait requires
     * the adapter count and the laid-out children both to equal rows, so the row() indexes are
     * valid afterwards. The empty-book layout must also be visible exactly when rows is 0.
     */
    static ConsigneeManagerActivity book(int enterType, final int rows) throws Exception {
        Intent intent = new Intent().putExtra("enter_type", enterType);
        final ConsigneeManagerActivity book = Robolectric.buildActivity(ConsigneeManagerActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) book.findViewById(R.id.address_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows
                && book.findViewById(R.id.non_address_layout).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
        return book;
    }

    /**
     * Returns a laid-out child, not an adapter position, so an index past the children on screen
     * gives null.
     */
    static View row(Activity book, int i) {
        return ((RecyclerView) book.findViewById(R.id.address_recycler)).getChildAt(i);
    }

    static void save(ConsigneeEditActivity edit) {
        ((TitleBar) edit.findViewById(R.id.title_address_edit)).getRightView().performClick();
    }

    /**
     * Waits for the editor to finish before reading the toast, so the toast is the save message
     * and not an earlier one.
     */
    static String savedAndClosed(final ConsigneeEditActivity edit) throws Exception {
        save(edit);
        waitUntil(edit::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the region wheels, turns them to province, city and area, and confirms. */
    static void pickRegion(ConsigneeEditActivity edit, int province, int city, int area) {
        // Tapping the region field opens a dialog of three wheels, which is fetched as the most
        // recent dialog. Wheel positions are zero-based.
        edit.findViewById(R.id.address_manage_province_text).performClick();
        android.app.Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(city);
        ((WheelView) wheels.findViewById(R.id.id_area)).setCurrentItem(area);
        // Confirming writes the joined province, city and area text into the region field.
        wheels.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void addAnAddressToTheEmptyBook() throws Exception {
        MineInfoActivity info = Mine.fromMine(R.id.relative_user, MineInfoActivity.class);
        info.findViewById(R.id.linear_address).performClick();
        final ConsigneeManagerActivity book = follow(info, ConsigneeManagerActivity.class);
        waitUntil(() -> book.findViewById(R.id.non_address_layout).getVisibility() == View.VISIBLE);
        book.findViewById(R.id.add_address).performClick();
        // Peeks at the intent without consuming it, because follow takes it off the queue and
        // receiveResult below needs the same intent.
        Intent started = shadowOf(book).peekNextStartedActivityForResult().intent;
        ConsigneeEditActivity edit = follow(book, ConsigneeEditActivity.class);
        type(edit, R.id.address_manage_people_text, "Bob");
        type(edit, R.id.address_manage_phone_text, "13900000002");
        type(edit, R.id.address_manage_address, "7 Lane");
        pickRegion(edit, 1, 1, 1);
        // Position 1 on each wheel is the second entry, giving "Province 2", "City 2-2" and "Area
        // 2-2-2" joined without separators.
        assertEquals("Province 2City 2-2Area 2-2-2", text(edit.getWindow().getDecorView(), R.id.address_manage_province_text));

        assertEquals("保存成功", savedAndClosed(edit));
        JsonObject saved = MineState.find("consignees", "consignee", "Bob");
        // The same pick is stored as region code "120202" alongside the display text.
        assertEquals("120202", saved.get("region").getAsString());
        assertEquals("Province 2City 2-2Area 2-2-2", saved.get("area").getAsString());

        // The book only reloads once it receives the editor's result, so the new row appears after
        // this call.
        shadowOf(book).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        final RecyclerView list = (RecyclerView) book.findViewById(R.id.address_recycler);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Bob", text(row(book, 0), R.id.address_manage_name));
        // The row shows the area text followed directly by the street.
        assertEquals("Province 2City 2-2Area 2-2-27 Lane", text(row(book, 0), R.id.address_manage_address));
    }

    @Test
    public void savingChecksEachFieldInTurn() throws Exception {
        ConsigneeEditActivity edit = Robolectric.buildActivity(ConsigneeEditActivity.class).setup().get();
        // Each step fills one more field and saves again, and the toast names the next field still
        // missing. "12345" passes the empty check but fails the phone-format check, so "mobile"
        // replaces it with a valid number.
        String[][] steps = {{"", "请输入收货人"}, {"name", "请输入联系电话"}, {"phone", "请输入正确的联系方式"},
                {"mobile", "请选择所在地区"}, {"region", "请输入详细地址"}};
        for (String[] step : steps) {
            switch (step[0]) {
                case "name": type(edit, R.id.address_manage_people_text, "Bob"); break;
                case "phone": type(edit, R.id.address_manage_phone_text, "12345"); break;
                case "mobile": type(edit, R.id.address_manage_phone_text, "13900000002"); break;
                case "region": pickRegion(edit, 0, 0, 0); break;
                default:
            }
            save(edit);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // The last step still lacks a street, so no save succeeds and nothing is stored.
        assertEquals(0, MineState.count("consignees"));
    }

    @Test
    public void editAnAddressKeepsItsStreet() throws Exception {
        // Seeds a record with uuid "a7", name "Ann" and default flag "1"; its street reads "1
        // Road".
        MineState.address("a7", "Ann", "1");
        ConsigneeManagerActivity book = book(0, 1);
        row(book, 0).findViewById(R.id.address_manager_edit).performClick();
        ConsigneeEditActivity edit = follow(book, ConsigneeEditActivity.class);
        // The editor is prefilled from the chosen row, so saving after changing only the name
        // keeps the street.
        assertEquals("1 Road", text(edit.getWindow().getDecorView(), R.id.address_manage_address));
        type(edit, R.id.address_manage_people_text, "Annie");

        assertEquals("修改成功", savedAndClosed(edit));
        assertEquals("Annie", MineState.find("consignees", "uuid", "a7").get("consignee").getAsString());
        assertEquals("1 Road", MineState.find("consignees", "uuid", "a7").get("address").getAsString());
    }

    @Test
    public void setTheDefaultThenDeleteTheOther() throws Exception {
        MineState.address("a1", "Ann", "1");
        MineState.address("a2", "Bob", "0");
        ConsigneeManagerActivity book = book(0, 2);
        // Marking the second row as default also clears the flag on the first, so only one record
        // is the default.
        row(book, 1).findViewById(R.id.address_manager_default).performClick();
        waitUntil(() -> "1".equals(MineState.find("consignees", "uuid", "a2").get("isDefault").getAsString()));
        assertEquals("0", MineState.find("consignees", "uuid", "a1").get("isDefault").getAsString());

        row(book, 0).findViewById(R.id.address_manager_delete).performClick();
        // method_two is the confirm button of the delete dialog; the delete is done only after it
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.method_two).performClick();
        final RecyclerView list = (RecyclerView) book.findViewById(R.id.address_recycler);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the shrinking list are awaited separately because they arrive at different
        // times.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(MineState.find("consignees", "uuid", "a1"));
    }

    @Test
    public void pickAnAddressForTheOrder() throws Exception {
        MineState.address("a1", "Ann", "1");
        MineState.address("a2", "Bob", "0");
        // In picking mode (enter_type 1), tapping a row finishes the book at once. It returns
        // result code 0 and the chosen ConsigneeModel under "consignee".
        ConsigneeManagerActivity book = book(1, 2);
        row(book, 1).findViewById(R.id.goto_detail).performClick();
        assertTrue(book.isFinishing());
        assertEquals(0, shadowOf(book).getResultCode());
        ConsigneeModel picked = (ConsigneeModel) shadowOf(book).getResultIntent().getSerializableExtra("consignee");
        assertEquals("a2", picked.getUuid());
    }
}
