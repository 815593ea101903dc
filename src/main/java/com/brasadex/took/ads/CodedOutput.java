package com.brasadex.took.ads;

/**
 * The name ProtoMessage writes through; all code is inherited from FieldOutput.
 */
public class CodedOutput extends FieldOutput {

    public CodedOutput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public static CodedOutput newInstance(byte[] buffer, int offset, int length) {
        return new CodedOutput(buffer, offset, length);
    }
}
