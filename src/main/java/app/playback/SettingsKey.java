package app.playback;

import codec.ResourceStrings;

public final class SettingsKey {
    public final int id;
    public final boolean flag;
    public final int size;

    public SettingsKey(final int overrideSetting, final int carrierFrequency, final boolean selfConditioning) {
        this.id = overrideSetting;
        this.flag = selfConditioning;
        this.size = carrierFrequency;
    }

    public final int getId() {
        return this.id;
    }

    public final int getSize() {
        return this.size;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsKey)) return false;
        final SettingsKey key = (SettingsKey) other;
        if (this.id != key.id) return false;
        if (this.flag != key.flag) return false;
        return this.size == key.size;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + Boolean.hashCode(this.flag);
        result = result * 31 + Integer.hashCode(this.size);
        return result;
    }

    @Override
    public final String toString() {
        return ResourceStrings.decode("") + this.id + ResourceStrings.decode("") + this.flag
                + ResourceStrings.decode("") + this.size + ")";
    }
}
