/*
 * Mutable progress state compared by value: a running flag, a value that starts at 3000 and a
 * progress count that starts at 0. Equality, hashing and text form use all three fields, so
 * changing any field changes equals and hashCode, which matters before using an instance as a map
 * key or set element.
 */
package settings;


public final class StoryModel {
    public int currentProgress;
    public long currentValue;
    public boolean isRunning;

    public StoryModel() {
        this.isRunning = false;
        this.currentValue = 3000L;
        this.currentProgress = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryModel)) {
            return false;
        }
        StoryModel storyModel = (StoryModel) obj;
        return this.isRunning == storyModel.isRunning && this.currentValue == storyModel.currentValue && this.currentProgress == storyModel.currentProgress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.currentProgress) + (Long.hashCode(this.currentValue) + (this.isRunning ? 1 : 0) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "StoryModel(isRunning=" + this.isRunning + ", currentValue=" + this.currentValue + ", currentProgress=" + this.currentProgress + ")";
    }
}
