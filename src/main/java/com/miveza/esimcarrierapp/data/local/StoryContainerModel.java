/*
 * Immutable Parcelable value with a title, description, background and text colour ints and an
 * optional Integer image. Equality, hashing and toString cover all five fields, and writeToParcel
 * writes them in declaration order with a presence flag before the image.
 */
package com.miveza.esimcarrierapp.data.local;

import helpers.ToStringHelper;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.AppParcelCreator;

public final class StoryContainerModel implements Parcelable {
   public final String title;
   public final String description;
   public final int backgroundColor;
   public final Integer image;
   public final int textColor;
   /**
    * Parcel creator built by the shared AppParcelCreator; what it reads must match the field order
    * written in writeToParcel.
    */
   public static final Creator<StoryContainerModel> CREATOR = new AppParcelCreator<>(4);

   /**
    * Title and description must be non-null and fail fast with an exception naming the parameter;
    * image may be null, meaning no image.
    */
   public StoryContainerModel(String title, String description, int backgroundColor, Integer image, int textColor) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      this.title = title;
      this.description = description;
      this.backgroundColor = backgroundColor;
      this.image = image;
      this.textColor = textColor;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoryContainerModel)) {
         return false;
      } else {
         StoryContainerModel model = (StoryContainerModel)other;
         if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, model.description)) {
            return false;
         } else if (this.backgroundColor != model.backgroundColor) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, model.image)) {
            return false;
         } else {
            return this.textColor == model.textColor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier hash over the five fields in equals order, so equal models always
      // hash equally; a null image adds 0. For example, with result r after the colours, image
      // null and textColor 5, the value is (r*31+0)*31+5.
      int result = this.title.hashCode();
      result = (result * 31 + this.description.hashCode()) * 31 + this.backgroundColor;
      Integer image = this.image;
      int imageHash;
      if (image == null) {
         imageHash = 0;
      } else {
         imageHash = image.hashCode();
      }

      return (result * 31 + imageHash) * 31 + this.textColor;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StoryContainerModel(title=");
      builder.append(this.title);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", backgroundColor=");
      builder.append(this.backgroundColor);
      builder.append(", image=");
      builder.append(this.image);
      builder.append(", textColor=");
      return ToStringHelper.appendAndClose(builder, this.textColor, ")");
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.title);
      out.writeString(this.description);
      out.writeInt(this.backgroundColor);
      Integer image = this.image;
      // A leading 0 marks a missing image; otherwise 1 is followed by the value.
      if (image == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(image);
      }

      // textColor goes last, after the variable-length image entry, so a reader must check the
      // flag before it knows where textColor starts.
      out.writeInt(this.textColor);
   }
}
