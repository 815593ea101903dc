/*
 * Holds a message's default instance, an encoded info string and its object array. The constructor
 * decodes an integer flags value from the leading chars of the string, and the syntax methods read
 * bit 0 of it.
 */
package com.brasadex.took.ads;

public final class MessageInfo implements MessageDescriptor {
    public final DefaultMessage structure;

    public final String text;

    public final Object[] objects;

    public final int flags;

    public MessageInfo(DefaultMessage structure, String text, Object[] objects) {
        this.structure = structure;
        this.text = text;
        this.objects = objects;

        //  store flags in instance
        char temp = text.charAt(0);
        // A first char below 0xd800 is the whole flags value. Otherwise each char at or above
        // 0xd800 adds its low 13 bits, and the first char below 0xd800 ends the run, shifted above
        // them. Example: chars 0xe001, 0x0005 give 1 | (5 << 13) = 40961. An empty text fails at
        // charAt(0).
        if (temp < 0xd800) {
            flags = temp;
        } else {
            int result = temp & 0x1fff;
            int shift = 13;
            int index = 1;
            while ((temp = text.charAt(index++)) >= 0xd800) {
                result |= (temp & 0x1fff) << shift;
                shift += 13;
            }
            flags = result | (temp << shift);
        }
    }

    @Override
    public final DefaultMessage getStructure() {
        return structure;
    }

    @Override
    public final boolean isProto2() {
        // Bit 0 of the flags selects proto2; when it is clear, getSyntax reports proto3.
        return (flags & 0x1) == 0x1;
    }

    @Override
    public final int getSyntax() {
        if ((flags & 0x1) == 0x1)
            return LiteMessage.Syntax.PROTO2;
        return LiteMessage.Syntax.PROTO3;
    }

    public final String getText() {
        return text;
    }

    public final Object[] getObjects() {
        return objects;
    }
}
