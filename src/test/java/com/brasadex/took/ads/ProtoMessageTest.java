package com.brasadex.took.ads;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;

public class ProtoMessageTest {

    /** A message with one int32 field (1), written as a generated message is. */
    public static final class Msg extends ProtoMessage {
        public int value;

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + FieldOutput.computeInt32Size(1, value);
        }

        @Override
        public void writeTo(CodedOutput output) throws CodedOutputException {
            output.writeInt32(1, value);
        }

        @Override
        public Msg mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 8) {
                    value = input.readInt32();
                } else {
                    input.skipField(tag);
                }
            }
            return this;
        }
    }

    @Test
    public void adSlotRequest() throws Exception {
        AdSlotRequest r = new AdSlotRequest();
        r.sequence = 150;
        r.device = new DeviceInfo();
        r.slots = new SlotInfo[] {new SlotInfo(), null, new SlotInfo()};
        r.options = new OptionInfo[] {new OptionInfo()};
        byte[] b = new byte[12];
        r.writeTo(new FieldOutput(b, 0, 12));
        assertArrayEquals(new byte[] {0x38, (byte) 0x96, 1, 0x52, 0, 0x5a, 0, 0x5a, 0, (byte) 0x8a, 1, 0}, b);
        r.unknownFieldData = new byte[] {9};
        r.device.unknownFieldData = new byte[] {8, 1};
        assertEquals(15, r.computeSize());
        b = new byte[15];
        r.writeTo(new FieldOutput(b, 0, 15));
        assertEquals("[56, -106, 1, 82, 2, 8, 1, 90, 0, 90, 0, -118, 1, 0, 9]", java.util.Arrays.toString(b));
        assertThrows(FieldOutputException.class, () -> r.writeTo(new FieldOutput(new byte[20], 6, 14)));
    }

    @Test
    public void protoMessage() throws Exception {
        Msg m = new Msg();
        m.value = -2;
        byte[] b = ProtoMessage.toByteArray(m);
        assertEquals(11, b.length);
        assertEquals(-2, ProtoMessage.parseFrom(new Msg(), b).value);
        assertEquals("Msg { value: -2 }", m.toString());
        // An unknown varint field (2) is skipped; reading starts at the offset.
        assertEquals(7, ProtoMessage.parseFrom(new Msg(), new byte[] {8, 3, 0x10, 5, 8, 7}, 2, 4).value);
        for (byte[] bad : new byte[][] {{8}, {8, (byte) 0x96}, {0x12, 2, 0}, {0x0b}}) {
            assertThrows(InvalidMessageException.class, () -> ProtoMessage.parseFrom(new Msg(), bad));
        }
    }

    @Test
    public void messageInfoFlags() {
        MessageInfo i = new MessageInfo(null, "\u0003", null);
        assertTrue(i.isProto2());
        assertEquals(LiteMessage.Syntax.PROTO2, i.getSyntax());
        i = new MessageInfo(null, "\u0000", null);
        assertFalse(i.isProto2());
        assertEquals(LiteMessage.Syntax.PROTO3, i.getSyntax());
        i = new MessageInfo(null, "\ud802\u0001", null);
        assertEquals(0x3802, i.flags);
        assertFalse(i.isProto2());
        assertEquals(LiteMessage.Syntax.PROTO3, i.getSyntax());
    }
}
