/*
 * Robolectric tests of the Binder glue. An AdOverlayProxy is driven against an in-process Binder
 * that records every transaction, and the metadata-listener and banner-callback stubs are checked
 * for interface lookup and dispatch. ParamsCreator is fed hand-built parcels whose fields carry an
 * id and size header, which pins the exact layout the creator reads.
 */
package com.brasadex.took.ads;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.*;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    // The remote side: records each code and the arguments after the token.
    static class Overlay extends Binder {
        /**
         * Each entry is the transaction code, followed for codes 1, 6, 12 and 13 by the decoded
         * arguments, joined by commas.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Bundle written at the end of every reply; it stays null until a test sets it.
         */
        Bundle saved;
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the proxy wrote this exact interface token first, so a wrong
            // descriptor in the proxy makes the call fail.
            data.enforceInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
            String call = "" + code;
            if (code == 12) {
                call += "," + data.readInt() + "," + data.readInt() + "," + data.readInt()
                        + "," + Intent.CREATOR.createFromParcel(data).getAction();
            } else if (code == 1 || code == 6) {
                // Codes 1 (onCreate) and 6 (onSaveInstanceState) carry an int and then a Bundle;
                // the 1 in the expected entries comes from that int.
                call += "," + data.readInt() + "," + Bundle.CREATOR.createFromParcel(data).getString("k");
            } else if (code == 13) {
                call += "," + RemoteObjectWrapper.unwrap(RemoteObject.Stub.asInterface(data.readStrongBinder()));
            }
            calls.add(call);
            // The exception is written first, so the proxy's reader throws on it before it reaches
            // the no-exception marker written next.
            if (fail) {
                reply.writeException(new IllegalStateException());
            }
            reply.writeNoException();
            // Only code 11, isFullscreen, returns a value: an int 1 that the proxy reads as true.
            if (code == 11) {
                reply.writeInt(1);
            }
            // Every reply ends with the saved Bundle, which onSaveInstanceState copies back into
            // the caller's bundle.
            ParcelHelper.writeParcelable(reply, saved);
            return true;
        }
    }

    @Test
    public void overlayProxy() {
        Overlay remote = new Overlay();
        AdOverlayProxy proxy = new AdOverlayProxy(remote);
        Bundle bundle = new Bundle();
        bundle.putString("k", "in");
        proxy.onCreate(bundle);
        proxy.onRelaunch();
        proxy.onStart();
        proxy.onResume();
        proxy.onPause();
        proxy.onStop();
        proxy.onDestroy();
        proxy.onBackPressed();
        proxy.onActivityResult(3, 4, new Intent("act"));
        proxy.onAttach(RemoteObjectWrapper.wrap("w"));
        proxy.onSaveInstanceState(bundle);
        // The reply's Bundle is null here, so the caller's bundle keeps its value.
        assertEquals("in", bundle.getString("k"));
        remote.saved = new Bundle();
        remote.saved.putString("k", "out");
        proxy.onSaveInstanceState(bundle);
        // The remote now replies with a Bundle holding 'out', and the proxy copies that value into
        // the caller's bundle.
        assertEquals("out", bundle.getString("k"));
        assertTrue(proxy.isFullscreen());
        // Call-to-code mapping: onCreate 1, onRelaunch 2, onStart 3, onResume 4, onPause 5, onStop
        // 7, onDestroy 8, onBackPressed 9. onActivityResult is 12, with request 3, result 4 and a
        // 1 before the Intent. Then onAttach 13, two onSaveInstanceState calls as 6 (both sent
        // 'in'), and isFullscreen 11.
        assertEquals(List.of("1,1,in", "2", "3", "4", "5", "7", "8", "9", "12,3,4,1,act", "13,w",
                "6,1,in", "6,1,in", "11"), remote.calls);
        remote.fail = true;
        // Once the reply starts with an exception, isFullscreen rethrows it as the same type.
        assertThrows(IllegalStateException.class, proxy::isFullscreen);
    }

    @Test
    public void metadataListener() {
        final int[] changes = {0};
        AdMetadataListenerStub stub = new AdMetadataListenerStub() {
            public void onAdMetadataChanged() {
                changes[0]++;
            }
        };
        // asInterface returns null for null, the stub itself for a local object, and a proxy for
        // any other binder.
        assertNull(AdMetadataListenerStub.asInterface(null));
        assertSame(stub, AdMetadataListenerStub.asInterface(stub));
        assertTrue(AdMetadataListenerStub.asInterface(RemoteObjectWrapper.wrap(1).asBinder()) instanceof AdMetadataListenerProxy);
        // The proxy sends its call through the stub's binder, so the override runs exactly once.
        new AdMetadataListenerProxy(stub).onAdMetadataChanged();
        assertEquals(1, changes[0]);
    }

    @Test
    public void bannerCallback() throws Exception {
        final List<Object> got = new ArrayList<>();
        BannerCallbackStub stub = new BannerCallbackStub() {
            public void onSuccess(RemoteObject remoteObject) {
                got.add(RemoteObjectWrapper.unwrap(remoteObject));
            }

            public void onFailure(String message) {
                got.add(message);
            }
        };
        Object sent = new Object();
        // Codes 1 and 2 reach onSuccess and onFailure. Code 5 is not handled, so transact returns
        // false and nothing is added; the expected list therefore holds only the sent object and
        // the message.
        for (int code : new int[] {1, 2, 5}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
            if (code == 1) {
                // Only code 1 carries a binder; the string after it is what code 2 reads as the
                // failure message.
                data.writeStrongBinder(RemoteObjectWrapper.wrap(sent).asBinder());
            }
            data.writeString("message");
            assertEquals(code != 5, stub.transact(code, data, Parcel.obtain(), 0));
        }
        assertEquals(List.of(sent, "message"), got);
    }

    // A field with a short header (size in the high 16 bits) or a long one (0xFFFF, then the size).
    static void field(Parcel p, int id, boolean longSize, Consumer<Parcel> value) {
        // Reserves room for the header, writes the value, then goes back and fills in the measured
        // size. In short form one int holds the size in the high 16 bits and the id below it; for
        // example, a 4-byte int under id 3 gives 0x00040003. In long form 0xFFFF fills the high
        // half and a separate int holds the size.
        int header = p.dataPosition();
        p.writeInt(0);
        if (longSize) {
            p.writeInt(0);
        }
        int start = p.dataPosition();
        value.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(header);
        p.writeInt(longSize ? 0xFFFF0000 | id : (end - start) << 16 | id);
        if (longSize) {
            p.writeInt(end - start);
        }
        // Moves back to the end so the next field is appended after this one.
        p.setDataPosition(end);
    }

    static Params read(Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        // One long-form field with id 20293 wraps all the others; its size tells the creator where
        // the fields end.
        field(p, 20293, true, fields);
        p.setDataPosition(0);
        return (Params) new ParamsCreator().createFromParcel(p);
    }

    @Test
    public void paramsCreator() {
        // Fields are written out of order, with one long-size header and an unknown id 99. This
        // shows the creator matches by id, skips unknown ids and accepts either header form.
        Params params = read(p -> {
            field(p, 8, false, q -> q.writeLong(9L));
            field(p, 6, false, q -> q.writeStringArray(new String[] {"b"}));
            field(p, 2, true, q -> q.writeString("text"));
            field(p, 99, false, q -> q.writeString("unknown"));
            field(p, 7, false, q -> q.writeInt(1));
            field(p, 3, false, q -> q.writeInt(42));
            field(p, 4, false, q -> q.writeByteArray("by".getBytes()));
            field(p, 5, false, q -> q.writeStringArray(new String[] {"a"}));
            field(p, 1, false, q -> q.writeInt(0));
        });
        // Id to field: 1 is firstFlag from int 0, 2 text, 3 intValue, 4 bytes, 5 firstStrings, 6
        // secondStrings, 7 secondFlag from int 1, and 8 longValue.
        assertEquals(List.of(false, "text", 42, "by", "a", "b", true, 9L), List.of(params.firstFlag, params.text,
                params.intValue, new String(params.bytes), params.firstStrings[0], params.secondStrings[0],
                params.secondFlag, params.longValue));
        // A wrong field size; an object header claiming more than the parcel holds.
        assertThrows(ParcelReader.ParseException.class, () -> read(p -> field(p, 3, false, q -> q.writeLong(1L))));
        // An outer header that claims 100 bytes in a parcel holding none after it must be
        // rejected.
        Parcel tooLarge = Parcel.obtain();
        tooLarge.writeInt(0xFFFF0000 | 20293);
        tooLarge.writeInt(100);
        tooLarge.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> new ParamsCreator().createFromParcel(tooLarge));
    }
}
