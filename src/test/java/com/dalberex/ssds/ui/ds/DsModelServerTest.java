/*
 * Calls DsModel against the ServerRule's server: it saves and deletes an address, logs in with a
 * code, and Java-serializes records fetched from the server. Before each test the DsModel
 * singleton is cleared and DsExt is initialised again, so no test gets the instance left by
 * another. Password log-in sends the digest produced by MD5Util rather than the plain password.
 * roundTrip writes a value with ObjectOutputStream and reads it back, so any non-serializable
 * object reachable from the value makes the test throw.
 */
package com.dalberex.ssds.ui.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalberex.ssds.common.data.api.ApiException;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.model.MainSecondaryData;
import com.dalberex.ssds.skeleton.model.MainSecondaryService;
import com.dalberex.ssds.ui.ds.data.model.calNumberParams;
import com.dalberex.ssds.ui.ds.data.model.face.FaceData;
import com.dalberex.ssds.ui.ds.data.model.partner.CPAccountInfoVo;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.util.MD5Util;
import com.google.gson.Gson;

import com.dalberex.ssds.p.ServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** DsModel against the local stand-in server, as the address and log-in screens call it. */
@RunWith(RobolectricTestRunner.class)
public class DsModelServerTest {

    @ClassRule
    public static final ServerRule SERVER = new ServerRule();

    @Before
    public void model() {
        // Dropping the shared instance keeps state held by an earlier model out of this test.
        DsModel.instance = null;
        DsExt.initialize(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void savedAddressIsListedUntilDeleted() throws Exception {
        // The returned account supplies the userId used for the address and for listing.
        Account me = DsModel.model().loginPwd("86", "13800000001", MD5Util.MD5Encode("123456", ""));
        ConsigneeAddress address = new ConsigneeAddress();
        address.name = "Wang Fang";
        address.phone = "13900000000";
        address.address = "12 Tea Street";
        // The address is tied to the same user id that the list is fetched by below.
        address.userId = me.userId;

        // The saved copy comes back from the server with its id, and that id is compared against
        // the listed entry.
        ConsigneeAddress saved = DsModel.model().consigneeAddress(address);
        List<ConsigneeAddress> list = DsModel.model().getAddressList(me.userId);
        // Exactly one entry means the save was stored once under this user and no earlier address
        // was there.
        assertEquals(1, list.size());
        assertEquals(saved.id, list.get(0).id);
        assertEquals("12 Tea Street", list.get(0).address);
        assertEquals("Wang Fang", list.get(0).name);

        // Deleting by the saved id must leave the user's list empty again.
        DsModel.model().delReceiptAddress(saved.id);
        assertTrue(DsModel.model().getAddressList(me.userId).isEmpty());
    }

    @Test
    public void logInWithAWrongCodeIsRefused() throws Exception {
        // A wrong code ends in ApiException rather than an empty account, and the right code then
        // yields the account with its nickname.
        assertThrows(ApiException.class, () -> DsModel.model().accountYzmLogin("86", "13800000001", "0000"));
        assertEquals("Lin Wei", DsModel.model().accountYzmLogin("86", "13800000001", "1234").nickName);
    }

    @Test
    public void theRecordsPassedAsExtrasSerializeWithWhatTheyHold() throws Exception {
        Account me = DsModel.model().loginPwd("86", "13800000001", MD5Util.MD5Encode("123456", ""));
        // the partner page with its commissions
        CPAccountInfoVo page = DsModel.model().getPartyPage();
        // Two commission items come back. The first one's amount must survive serialization,
        // compared within 0.001 because it is a double.
        assertEquals(2, page.commissionItemVos.size());
        assertEquals(70.0, roundTrip(page).commissionItemVos.get(0).commissionAmount, 0.001);

        // a face reading with its features, parsed as the face analysis screen parses it
        calNumberParams params = new calNumberParams();
        params.userId = me.userId;
        params.calType = 84;
        params.imgUrl = "face.png";
        params.mediaId = "";
        // faceData arrives as a JSON string inside the response and is parsed by Gson into
        // FaceData before being serialized.
        FaceData face = new Gson().fromJson(DsModel.model().getFace(params).aiCalInfoVo.faceData, FaceData.class);
        FaceData back = roundTrip(face);
        assertEquals("eye_three_long", back.five_eyes.eye_three.result);
        assertEquals("round_eyes", back.eyes.eyes_type);
        assertEquals("thick_nose", back.nose.nose_type);

        // a service group with its services
        MainSecondaryService service = new MainSecondaryService();
        service.serviceName = "Moving day";
        MainSecondaryData group = new MainSecondaryData();
        // Collections.singletonList is serializable itself, so the round trip tests the record
        // classes rather than the list.
        group.sorts = Collections.singletonList(service);
        assertEquals("Moving day", roundTrip(group).sorts.get(0).serviceName);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Serializable> T roundTrip(T value) throws Exception {
        // Everything is written to memory, and the output stream is closed before reading so the
        // input sees the complete object data.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The unchecked cast is sound because the object read back has the class of the one
            // written.
            return (T) in.readObject();
        }
    }
}
