/*
 * Request message that writes only four of its fields: sequence as field 7, device as 10, each
 * non-null slot as 11 and each non-null option as 17. The other fields are neither written nor
 * counted here. writeTo and computeSize walk the same fields with the same numbers and null
 * checks, so the computed size matches the bytes written. The base class adds its own part in
 * both.
 */
package com.brasadex.took.ads;

public final class AdSlotRequest extends ExtendableMessage<AdSlotRequest> {
    public Integer sequence = null;
    public RequestInfo request = null;
    public ConfigInfo config = null;
    public DeviceInfo device = null;
    /**
     * Starting with empty arrays lets both loops skip without a null check failing; null elements
     * inside the arrays are skipped, not written.
     */
    public SlotInfo[] slots = new SlotInfo[0];
    public NetworkInfo network = null;
    public OrientationInfo orientation = null;
    public PropertiesInfo properties = null;
    public CountryInfo country = null;
    public RegionInfo region = null;
    public OptionInfo[] options = OptionInfo.emptyArray();

    public AdSlotRequest() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(FieldOutput output) throws FieldOutputException {
        if (this.sequence != null) {
            output.writeInt32(7, this.sequence.intValue());
        }
        if (this.device != null) {
            output.writeMessage(10, this.device);
        }
        if (this.slots != null && this.slots.length > 0) {
            for (int i = 0; i < this.slots.length; i++) {
                SlotInfo slot = this.slots[i];
                if (slot != null) {
                    output.writeMessage(11, slot);
                }
            }
        }
        if (this.options != null && this.options.length > 0) {
            for (int i = 0; i < this.options.length; i++) {
                OptionInfo option = this.options[i];
                if (option != null) {
                    output.writeMessage(17, option);
                }
            }
        }
        // The base part is written after the fields above, so its bytes come last.
        super.writeTo(output);
    }

    @Override
    public final int computeSize() {
        // Starting from the base size keeps the total in step with the super.writeTo call in
        // writeTo.
        int size = super.computeSize();
        if (this.sequence != null) {
            size += FieldOutput.computeInt32Size(7, this.sequence.intValue());
        }
        if (this.device != null) {
            size += FieldOutput.computeMessageSize(10, this.device);
        }
        if (this.slots != null && this.slots.length > 0) {
            for (int i = 0; i < this.slots.length; i++) {
                SlotInfo slot = this.slots[i];
                if (slot != null) {
                    size += MessageSizeCalculator.computeMessageSize(11, slot);
                }
            }
        }
        // Returns early when there are no options, giving the same total the loop would give for
        // an empty array.
        if (this.options == null || this.options.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.options.length; i++) {
            OptionInfo option = this.options[i];
            if (option != null) {
                size += FieldOutput.computeMessageSize(17, option);
            }
        }
        return size;
    }
}
