/*
 * Packs several unrelated roles into one value/target pair, and the constructor used decides which
 * role an instance has. The roles are a bulk-only USB mass storage transport, a duplicate-free
 * list of longs, an in-memory block store, a keyframe table, an animation spec wrapper, a billing
 * override request and a color inflated from XML. For USB, target is a shared session whose value
 * is the next command tag and whose target is the channel with the connection and endpoints. Each
 * command sends its wrapper, moves its data, then reads the status, all while holding the
 * session's lock. A method only works on an instance built for its own role.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class UsbBulkTransport implements BlockStore, AnimationVectorSpec {
   /**
    * Its meaning depends on the role: the transfer timeout, the next tag, the element count, the
    * block size, a color, a duration or a request code.
    */
   public int value;
   /**
    * Holds the object that matches value's role: the session or channel, a long[], a
    * LinkedHashMap, an IntObjectTable, an adapter, a Shader or a billing client.
    */
   public Object target;
   /**
    * For the USB role, the shared session (the same object as target): commands and the block
    * device lock on it.
    */
   public Object subChannels;

   public UsbBulkTransport(int kind) {
      // Kind 7 prepares keyframe storage, with value 300 and an empty IntObjectTable that
      // addKeyframe fills. Any other kind gets value 1 and a one-element list holding null.
      switch (kind) {
         case 7:
            {
               value = 300;
               IntObjectTable emptyTable = IntObjectTables.EMPTY;
               target = new IntObjectTable();
               return;
            }
         default:
            value = 1;
            target = Collections.singletonList(null);
            return;
      }
   }

   /**
    * A selector yields its default color in value with a null target. A gradient yields value 0
    * with the built Shader in target.
    */
   public static UsbBulkTransport inflateComplexColor(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
      XmlPullParser xml = resources.getXml(id);
      AttributeSet attrs = Xml.asAttributeSet(xml);
      int type;
      // Skips events until the first start tag (2) or the end of the document (1). Reaching the
      // end first means the resource has no root element.
      do {
         type = xml.next();
      } while (type != 2 && type != 1);
      if (type != 2) {
         throw new XmlPullParserException("No start tag found");
      }
      String name = xml.getName();
      if (!name.equals("gradient")) {
         if (!name.equals("selector")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag "
                  + name);
         }
         ColorStateList colorStateList = ColorStateListInflater.inflate(resources, xml, attrs, theme);
         return new UsbBulkTransport(colorStateList.getDefaultColor(), (Object) null);
      }
      String tagName = xml.getName();
      if (!tagName.equals("gradient")) {
         throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + tagName);
      }
      int[] gradientAttrs = StyleableIds.GRADIENT;
      TypedArray array;
      if (theme == null) {
         array = resources.obtainAttributes(attrs, gradientAttrs);
      } else {
         array = theme.obtainStyledAttributes(attrs, gradientAttrs, 0, 0);
      }
      // Each attribute is read from the array only when the tag carries it in the android
      // namespace, and otherwise stays 0. The array indexes are positions in
      // StyleableIds.GRADIENT.
      float startX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
            ? array.getFloat(8, 0.0F) : 0.0F;
      float startY;
      if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
         startY = array.getFloat(9, 0.0F);
      } else {
         startY = 0.0F;
      }
      float endX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
            ? array.getFloat(10, 0.0F) : 0.0F;
      float endY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
            ? array.getFloat(11, 0.0F) : 0.0F;
      float centerX;
      if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
         centerX = array.getFloat(3, 0.0F);
      } else {
         centerX = 0.0F;
      }
      float centerY;
      if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
         centerY = array.getFloat(4, 0.0F);
      } else {
         centerY = 0.0F;
      }
      int gradientType;
      if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
         gradientType = array.getInt(2, 0);
      } else {
         gradientType = 0;
      }
      int startColor;
      if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
         startColor = array.getColor(0, 0);
      } else {
         startColor = 0;
      }
      // Only picks between the three-stop and two-stop fallback below; explicit items override it.
      int hasCenterColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? 1 : 0;
      int centerColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
            ? array.getColor(7, 0) : 0;
      int endColor;
      if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
         endColor = array.getColor(1, 0);
      } else {
         endColor = 0;
      }
      int tileMode;
      if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
         tileMode = array.getInt(6, 0);
      } else {
         tileMode = 0;
      }
      float gradientRadius = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
            ? array.getFloat(5, 0.0F) : 0.0F;
      // Recycled before the children are walked, since each item obtains its own array.
      array.recycle();
      // Items are direct children of the gradient tag. For example, with the gradient at depth 1,
      // items sit at depth 2, and the closing gradient tag, reported at depth 1, ends the loop.
      int itemDepth = xml.getDepth() + 1;
      ArrayList offsets = new ArrayList<>(20);
      ArrayList colors = new ArrayList<>(20);
      while (true) {
         int event = xml.next();
         if (event == 1) {
            break;
         }
         int depth = xml.getDepth();
         if (depth < itemDepth && event == 3) {
            break;
         }
         // Only item start tags no deeper than itemDepth count. Each item's color and offset go to
         // parallel lists, so index i of colors matches index i of offsets.
         if (event == 2 && depth <= itemDepth && xml.getName().equals("item")) {
            int[] itemAttrs = StyleableIds.GRADIENT_ITEM;
            TypedArray itemArray;
            if (theme == null) {
               itemArray = resources.obtainAttributes(attrs, itemAttrs);
            } else {
               itemArray = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }
            boolean hasColor = itemArray.hasValue(0);
            boolean hasOffset = itemArray.hasValue(1);
            // An item missing either attribute aborts the whole inflation rather than being
            // skipped.
            if (!hasColor || !hasOffset) {
               throw new XmlPullParserException(xml.getPositionDescription()
                     + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
            }
            int itemColor = itemArray.getColor(0, 0);
            float itemOffset = itemArray.getFloat(1, 0.0F);
            itemArray.recycle();
            colors.add(Integer.valueOf(itemColor));
            offsets.add(Float.valueOf(itemOffset));
         }
      }
      ObjectPair stops;
      // Explicit items take priority over the start, center and end colors. The lists are unboxed
      // into an ObjectPair of an int[] of colors and a float[] of positions.
      if (colors.size() > 0) {
         stops = new ObjectPair();
         int size = colors.size();
         stops.first = new int[size];
         stops.second = new float[size];
         for (int index = 0; index < size; index++) {
            ((int[]) stops.first)[index] = (Integer) colors.get(index);
            ((float[]) stops.second)[index] = (Float) offsets.get(index);
         }
      } else {
         stops = null;
      }
      if (stops == null) {
         // With no items, the stops become start, center and end at 0, 0.5 and 1 when centerColor
         // was given. Otherwise they are start and end at 0 and 1, and any absent color stays 0.
         if (hasCenterColor != 0) {
            stops = new ObjectPair();
            stops.first = new int[]{startColor, centerColor, endColor};
            stops.second = new float[]{0.0F, 0.5F, 1.0F};
         } else {
            int[] edgeColors = {startColor, endColor};
            stops = new ObjectPair();
            stops.first = edgeColors;
            stops.second = new float[]{0.0F, 1.0F};
         }
      }
      Shader shader;
      // Type 1 builds a radial gradient, 2 a sweep gradient and any other value a linear one. A
      // tileMode of 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP, and the sweep
      // gradient takes no tile mode.
      if (gradientType != 1) {
         shader = gradientType != 2
               ? new LinearGradient(startX, startY, endX, endY, (int[]) stops.first, (float[]) stops.second,
               tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT)
               : new SweepGradient(centerX, centerY, (int[]) stops.first, (float[]) stops.second);
      } else {
         // A missing gradientRadius stays 0, so a radial type without it fails here.
         if (gradientRadius <= 0.0F) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
         }
         shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.first, (float[]) stops.second,
               tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
      }
      return new UsbBulkTransport(0, shader);
   }

   /**
    * Runs one device-to-host command: it sends the command wrapper with allocationLength as the
    * expected length, reads that many bytes when positive, and then reads the status.
    * transport.value is the timeout in milliseconds for every transfer.
    */
   public static ScsiResult executeDataIn(UsbBulkTransport transport, byte[] command, int allocationLength) {
      int timeout = transport.value;
      ScsiResult result;
      // Locking the shared session covers the whole exchange, so no other thread can take a tag or
      // use the pipes between this command's wrapper and its status.
      synchronized ((UsbBulkTransport) transport.target) {
         UsbBulkTransport session = (UsbBulkTransport) transport.target;
         // Tags are taken and then incremented: tag 5 is used here and the next command gets 6.
         // readCsw rejects any status carrying a different tag.
         int tag = session.value;
         session.value = tag + 1;
         byte[] cdbWrapper = UiUtils.buildCdbHeader(tag, allocationLength, true, command);
         try {
            transport.sendCbw(timeout, cdbWrapper);
            byte[] dataFromDevice = allocationLength > 0 ? transport.readData(allocationLength, timeout) : new byte[0];
            StatusResult status = transport.readCsw(tag, timeout);
            int statusCode = status.status;
            long residue = status.residue;
            result = new ScsiResult(residue, statusCode, dataFromDevice);
         } catch (Throwable e) {
            throw e;
         }
      }
      return result;
   }

   /** executeDataOut under the name the zero-fill (WRITE SAME) task sends its command by. */
   public static ScsiResult transfer(UsbBulkTransport transport, byte[] command, byte[] data) {
      return executeDataOut(transport, command, data);
   }

   /**
    * This is the host-to-device counterpart. It sends the command wrapper, writes data through the
    * out endpoint, reads the status and returns an empty data array.
    */
   public static ScsiResult executeDataOut(UsbBulkTransport transport, byte[] command, byte[] data) {
      try {
         int timeout = transport.value;
         if (data.length != 0) {
            ScsiResult result;
            synchronized ((UsbBulkTransport) transport.target) {
               UsbBulkTransport session = (UsbBulkTransport) transport.target;
               int tag = session.value;
               session.value = tag + 1;
               byte[] cdbWrapper = UiUtils.buildCdbHeader(tag, data.length, false, command);
               try {
                  transport.sendCbw(timeout, cdbWrapper);
                  int transferred;
                  // Writes at most 16384 bytes per transfer, so 40000 bytes go out as 16384, 16384
                  // and 7232. Any short write aborts with a DATA_OUT error carrying the count that
                  // was transferred.
                  for (int offset = 0; offset < data.length; offset += transferred) {
                     int chunkLength = Math.min(16384, data.length - offset);
                     System.nanoTime();
                     UsbBulkChannel channel = (UsbBulkChannel) ((UsbBulkTransport) transport.target).target;
                     UsbDeviceConnection connection = channel.connection;
                     UsbEndpoint outEndpoint = channel.outEndpoint;
                     transferred = connection.bulkTransfer(outEndpoint, data, offset, chunkLength, timeout);
                     System.nanoTime();
                     if (transferred != chunkLength) {
                        kt2 error = ResultUtils.createOptionalTag("DATA_OUT", transferred);
                        throw new WrappedErrorException(error);
                     }
                  }
                  StatusResult status = transport.readCsw(tag, timeout);
                  byte[] noData = new byte[0];
                  int statusCode = status.status;
                  long residue = status.residue;
                  result = new ScsiResult(residue, statusCode, noData);
               } catch (Throwable e) {
                  throw e;
               }
            }
            return result;
         }
         k91.failArgument("executeDataOut requires a non-empty data payload");
         return null;
      } catch (Throwable e) {
         // Rethrows the original throwable unchanged, checked or not, without wrapping it.
         throw sneakyThrow(e);
      }
   }

   /**
    * Appends the item only if it is absent, keeping value as the number of used slots in the
    * long[] in target and keeping insertion order.
    */
   public void add(long item) {
      if (!contains(item)) {
         int count = this.value;
         long[] items = (long[]) this.target;
         if (count >= items.length) {
            // Grows to the larger of count + 1 and twice the length, so an empty array becomes
            // length 1 and a full length-4 array becomes length 8.
            items = Arrays.copyOf(items, Math.max(count + 1, items.length * 2));
            this.target = items;
         }
         items[count] = item;
         if (count >= this.value) {
            count++;
            this.value = count;
         }
      }
   }

   /**
    * Stores a keyframe with the default easing at timeMillis in the table made by the kind-7
    * constructor, and returns the new entry.
    */
   public KeyframeEntry addKeyframe(Float keyValue, int timeMillis) {
      KeyframeEntry entry = new KeyframeEntry(keyValue, EasingPresets.DEFAULT);
      ((IntObjectTable) target).set(timeMillis, entry);
      return entry;
   }

   @Override
   public int getOffset() {
      return 0;
   }

   @Override
   public byte[] readBlock(long id) {
      // Returns a copy, so changes to the result never reach the stored block. An unknown id goes
      // to failState with a message built from the id.
      Object stored = ((LinkedHashMap) target).get(id);
      if (stored != null) {
         byte[] block = (byte[]) stored;
         return Arrays.copyOf(block, block.length);
      }
      k91.failState(Formatter2.concat(id, "node "));
      return null;
   }

   @Override
   public ValueVector computeVector(long playTime, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
      return ((VectorSpecAdapter) this.target).computeVector(playTime, initial, target, initialVelocity);
   }

   @Override
   public void evict(long id) {
      // This store never evicts: every call throws.
      throw new IllegalStateException("a fresh volume's tree drops no node");
   }

   @Override
   public int getSize() {
      // Equals the exact length writeBlock requires of every block.
      return value;
   }

   @Override
   public ValueVector computeValueVector(long playTime, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
      return ((VectorSpecAdapter) this.target).computeValueVector(playTime, initial, target, initialVelocity);
   }

   @Override
   public long writeBlock(Long id, byte[] block) {
      if (id != null) {
         if (block.length == value) {
            ((LinkedHashMap) target).put(id, Arrays.copyOf(block, block.length));
            return id;
         }
         Diagnostics.failCheck("Check failed.");
         return 0L;
      }
      k91.failArgument("a fresh volume's tree fits its root");
      return 0L;
   }

   /**
    * Scans only the first value slots, so stale entries left past the count by remove are never
    * matched.
    */
   public boolean contains(long item) {
      int count = this.value;
      for (int index = 0; index < count; index++) {
         if (((long[]) target)[index] == item) {
            return true;
         }
      }
      return false;
   }

   /**
    * Reads up to dataLength bytes from the in endpoint, requesting whole multiples of the maximum
    * packet size, and treats a packet size below 1 as 1. The second argument is the bulkTransfer
    * timeout in milliseconds.
    */
   public byte[] readData(int dataLength, int tag) {
      try {
         UsbBulkTransport session = (UsbBulkTransport) this.target;
         int scratchBufferSize = ((UsbBulkChannel) session.target).maxPacketSize;
         if (scratchBufferSize < 1) {
            scratchBufferSize = 1;
         }
         // For example, 36 bytes with 512-byte packets gives a 512-byte buffer.
         int scratchSize = (dataLength + scratchBufferSize - 1) / scratchBufferSize * scratchBufferSize;
         byte[] buffer = new byte[scratchSize];
         boolean shortPacket = false;
         int totalRead = 0;
         // Stops after a short packet or after a recovered stall.
         while (!shortPacket && totalRead < dataLength) {
            int remaining = Math.min(16384, dataLength - totalRead);
            // Each request is capped at 16384 bytes, rounded up to whole packets and kept within
            // the buffer. With 36 bytes wanted and 512-byte packets, the first request asks for
            // 512.
            int chunkSize = Math.min(scratchSize - totalRead, (remaining + scratchBufferSize - 1) / scratchBufferSize * scratchBufferSize);
            long startNanos = System.nanoTime();
            UsbBulkChannel channel = (UsbBulkChannel) session.target;
            int received = channel.connection.bulkTransfer(channel.inEndpoint, buffer, totalRead, chunkSize, tag);
            long durationMillis = (System.nanoTime() - startNanos) / 1000000L;
            if (received < 0) {
               UsbBulkChannel stalled = (UsbBulkChannel) session.target;
               // A failure counts as a recoverable stall only when the code is -1, it returned in
               // under half the timeout, and clearing the in endpoint's halt succeeds. Any other
               // failure raises a DATA_IN error.
               if (received != -1 || durationMillis >= tag / 2 || !stalled.clearHalt(stalled.inEndpoint)) {
                  throw new WrappedErrorException(ResultUtils.createOptionalTag("DATA_IN", received));
               }
            } else {
               totalRead += received;
               // A transfer that filled the remaining chunk keeps reading, while fewer bytes mean
               // the device ended the data phase.
               if (received >= remaining) {
                  shortPacket = false;
                  continue;
               }
            }
            shortPacket = true;
         }

         // Rounding up to packets can deliver more than asked, so the count is cut to dataLength.
         // The buffer itself is returned only when it is exactly full.
         if (totalRead > dataLength) {
            totalRead = dataLength;
         }

         if (totalRead == scratchSize) {
            return buffer;
         }
         return Arrays.copyOf(buffer, totalRead);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Reads and checks the status wrapper for the given tag. mismatchTag is passed as the
    * bulkTransfer timeout.
    */
   public StatusResult readCsw(int tag, int mismatchTag) {
      try {
         UsbBulkTransport session = (UsbBulkTransport) this.target;
         int scratchBufferSize = ((UsbBulkChannel) session.target).maxPacketSize;
         if (scratchBufferSize < 1) {
            scratchBufferSize = 1;
         }
         // 13-byte status wrapper, rounded up to whole packets
         int bufferSize = (scratchBufferSize + 12) / scratchBufferSize * scratchBufferSize;
         byte[] buffer = new byte[bufferSize];
         System.nanoTime();
         UsbBulkChannel channel = (UsbBulkChannel) session.target;
         int received = channel.connection.bulkTransfer(channel.inEndpoint, buffer, 0, bufferSize, mismatchTag);
         // A stall (-1) gets one halt clear and one retry. The result must then be exactly 13
         // bytes, or a CSW error is raised.
         if (received == -1) {
            UsbBulkChannel stalled = (UsbBulkChannel) session.target;
            if (stalled.clearHalt(stalled.inEndpoint)) {
               System.nanoTime();
               System.nanoTime();
               UsbBulkChannel retry = (UsbBulkChannel) session.target;
               received = retry.connection.bulkTransfer(retry.inEndpoint, buffer, 0, bufferSize, mismatchTag);
            }
         }
         System.nanoTime();
         if (received != 13) {
            throw new WrappedErrorException(ResultUtils.createOptionalTag("CSW", received));
         }
         StatusResult status = null;
         if (bufferSize >= 13) {
            // Fields are little-endian: the signature, then the tag, then the residue read as an
            // unsigned 32-bit value, then the status byte. A wrong signature or tag leaves status
            // null and ends in a MalformedCswError.
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
            // "USBS" signature
            if (byteBuffer.getInt() == 1396855637) {
               int receivedTag = byteBuffer.getInt();
               if (receivedTag == tag) {
                  long residue = byteBuffer.getInt() & 0xffffffffL;
                  int statusCode = byteBuffer.get() & 0xff;
                  status = new StatusResult(receivedTag, statusCode, residue);
               }
            }
         }
         if (status == null) {
            throw new WrappedErrorException(new MalformedCswError());
         }
         return status;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Returns true only if the reset request succeeds and both halts clear. The session lock keeps
    * any command from running during recovery.
    */
   public boolean resetRecovery() {
      boolean recovered;
      synchronized ((UsbBulkTransport) this.target) {
         UsbBulkChannel channel = (UsbBulkChannel) ((UsbBulkTransport) this.target).target;
         // Bulk-only mass storage reset, then clear both endpoint halts
         if (channel.connection.controlTransfer(33, 255, 0, channel.usbInterface.getId(), null, 0, 2000) < 0) {
            recovered = false;
         } else {
            // The out endpoint is cleared even when clearing the in endpoint fails, because both
            // calls always run.
            boolean inCleared = channel.clearHalt(channel.inEndpoint);
            recovered = channel.clearHalt(channel.outEndpoint) & inCleared;
         }
      }
      return recovered;
   }

   /**
    * Removes the first match by shifting later slots left one place, which keeps the order. The
    * old last slot keeps a stale value beyond the count, and an absent item leaves the list
    * unchanged.
    */
   public void remove(long item) {
      int count = this.value;
      for (int index = 0; index < count; index++) {
         if (item == ((long[]) this.target)[index]) {
            int last = this.value - 1;
            int next;
            for (; index < last; index = next) {
               long[] items = (long[]) this.target;
               next = index + 1;
               items[index] = items[next];
            }
            this.value--;
            return;
         }
      }
   }

   /**
    * Writes the whole command wrapper in one transfer, using the first argument as the timeout. A
    * partial write raises a CBW error.
    */
   public void sendCbw(int tag, byte[] cbw) {
      try {
         System.nanoTime();
         UsbBulkChannel channel = (UsbBulkChannel) ((UsbBulkTransport) this.target).target;
         int length = cbw.length;
         int transferred = channel.connection.bulkTransfer(channel.outEndpoint, cbw, 0, length, tag);
         System.nanoTime();
         if (transferred != cbw.length) {
            throw new WrappedErrorException(ResultUtils.createOptionalTag("CBW", transferred));
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Sends the override request for the operation named by value, with a callback binder around
    * listener. The fixed label is returned whether or not the request succeeded.
    */
   public String fetchBillingOverride(OverrideResultListener listener) {
      BillingClient client = (BillingClient) this.target;
      int request = this.value;
      try {
         if (client.overrideService == null) {
            // Throwing null raises a NullPointerException that the catch below handles. A missing
            // service therefore logs the failure, warns and reports 0 to the listener.
            throw null;
         }
         BillingOverrideService service = client.overrideService;
         String packageName = client.context.getPackageName();
         // Maps 2 to LAUNCH_BILLING_FLOW, 3 to ACKNOWLEDGE_PURCHASE, 4 to CONSUME_ASYNC, 5 to
         // IS_FEATURE_SUPPORTED and 6 to START_CONNECTION. Any other code becomes
         // QUERY_PRODUCT_DETAILS_ASYNC.
         String operation = request != 2
               ? request != 3
               ? request != 4
               ? request != 5 ? request != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION" : "IS_FEATURE_SUPPORTED"
               : "CONSUME_ASYNC" : "ACKNOWLEDGE_PURCHASE" : "LAUNCH_BILLING_FLOW";
         OverrideCallbackBinder callback = new OverrideCallbackBinder(listener);
         BinderProxyBase proxy = (BillingOverrideProxy) service;
         Parcel parcel = proxy.obtainParcel();
         parcel.writeString(packageName);
         parcel.writeString(operation);
         int marker = ParcelSupport.MARKER;
         parcel.writeStrongBinder(callback);
         try {
            // Sends transaction code 1 with flag 1, a one-way call, and no reply parcel. The
            // parcel is recycled even if transact throws.
            proxy.remote.transact(1, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
      } catch (Exception e) {
         client.logFailure(95, 28, BillingResults.OVERRIDE_FAILED);
         BillingLog.warn("BillingClientTesting", "An error occurred while retrieving billing override.", e);
         listener.onResult(0);
      }
      return "billingOverrideService.getBillingOverride";
   }

   public UsbBulkTransport(int value, LinkedHashMap target) {
      this.value = value;
      this.target = target;
   }

   public UsbBulkTransport(int value, Object target) {
      this.target = target;
      this.value = value;
      this.subChannels = target;
   }

   /**
    * Sets up the animation role: value holds the duration and target holds the adapter that
    * computeVector and computeValueVector delegate to.
    */
   public UsbBulkTransport(int durationMillis, EasingCurve easing) {
      this.value = durationMillis;
      target = new VectorSpecAdapter(new TweenFloatSpec(durationMillis, easing));
   }

   public UsbBulkTransport() {}

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
