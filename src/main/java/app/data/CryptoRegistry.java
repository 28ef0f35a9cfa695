/*
 * Groups small conversions behind one stateless class: copying a decoded data buffer into a byte
 * resource, parsing a serialized XChaCha20Poly1305 key into key parameters, getting a Mac,
 * building a service client from a container, and bridging a deferred task to a listenable future.
 * No instance method reads or writes instance fields, so the shared instances behave alike. Each
 * method is reached through the interface it implements.
 */
package app.data;

import android.content.Context;

import app.async.Deferred;
import app.async.Task;
import app.buffers.BufferUtil;
import app.checks.Verifier;
import app.common.KeysetHandles;
import app.components.ComponentRegistrar;
import app.components.Container;
import app.components.Resolver;
import app.concurrent.ListenableFuture;
import app.config.KeyManager;
import app.copy.Converter;
import app.copy.CopyContext;
import app.engine.Resource;
import app.factory.Factory;
import app.futures.Future;
import app.futures.Setter;
import app.gif.Holder;
import app.option.Options;
import app.resources.ByteResource;
import app.scale.Scale;
import app.transcode.Decoder;
import app.work.CompletionListener;
import app.work.Marker;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;

import javax.crypto.Mac;

import app.internal.Bytes;
import app.internal.ByteArrayHolder;
import app.internal.Closeable;
import app.internal.Component;
import app.internal.DispatcherHolder;
import app.internal.ExtensionRegistry;
import app.internal.KeyCreator;
import app.internal.KeyDataSerializer;
import app.internal.KeyParams;
import app.internal.KeyProto;
import app.internal.Parser;
import app.internal.ParseException;
import app.internal.Primitive;
import app.internal.ProtoSerialization;
import app.internal.SchedulerHolder;
import app.internal.Serializer;
import app.internal.ThreadLocalCache;
import app.internal.Wrapper;
import app.internal.XChaCha20Poly1305Key;

/** Stateless object that implements a number of small single-purpose interfaces. */
public class CryptoRegistry implements ComponentRegistrar, Decoder, Serializer, Parser, KeyManager, Converter, Verifier, Component, Primitive, Wrapper, Factory {

  /**
   * The class has no instance state, so these shared instances differ only in identity.
   */
  public static final CryptoRegistry DEFAULT = new CryptoRegistry();
  public static final CryptoRegistry FALLBACK = new CryptoRegistry();
  public static final CryptoRegistry PRIMARY = new CryptoRegistry();
  public static final CryptoRegistry SECONDARY = new CryptoRegistry();
  public static final LegacyFactory LEGACY_FACTORY = new LegacyFactory();
  public static final LegacyBuilder LEGACY_BUILDER = new LegacyBuilder();
  public static final CryptoRegistry TERTIARY = new CryptoRegistry();
  public static final ByteArrayHolder BYTE_ARRAY_HOLDER = new ByteArrayHolder(1);
  public static final CryptoRegistry QUATERNARY = new CryptoRegistry();
  public static final DispatcherHolder DISPATCHER_HOLDER = new DispatcherHolder(1);
  public static final SchedulerHolder SCHEDULER_HOLDER = new SchedulerHolder(3);
  public static final ThreadLocalCache THREAD_LOCAL_CACHE = new ThreadLocalCache(8);
  public static final CryptoRegistry SHARED = new CryptoRegistry();
  public static final CryptoRegistry SPARE = new CryptoRegistry();

  public CryptoRegistry() {}

  /**
   * Takes a copy context but keeps nothing from it.
   */
  public CryptoRegistry(CopyContext context) {}

  @Override
  public Resource copyReadOnlyBuffer(Resource resource, Options options) {
    // The resource must hold a Holder, or the cast throws. The read-only view shares the decoder's
    // data, so nothing later writes into the decoder's buffer.
    ByteBuffer buffer = ((Holder) resource.get()).state.loader.decoder.getData().asReadOnlyBuffer();
    BufferUtil.SafeArray safeArray;
    if (!buffer.isReadOnly() && buffer.hasArray()) {
      byte[] array = buffer.array();
      int arrayOffset = buffer.arrayOffset();
      int limit = buffer.limit();
      safeArray = new BufferUtil.SafeArray(array, arrayOffset, limit);
    } else {
      safeArray = null;
    }
    byte[] bytes;
    // The backing array is reused only when it exactly covers the buffer's contents.
    if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
      bytes = buffer.array();
    } else {
      // Copies every byte from position 0 up to the limit into a new array, whatever the buffer's
      // current position. A buffer with limit 10 gives a 10-byte resource.
      ByteBuffer readOnly = buffer.asReadOnlyBuffer();
      bytes = new byte[readOnly.limit()];
      ((Buffer) readOnly).position(0);
      readOnly.get(bytes);
    }
    return new ByteResource(bytes);
  }

  @Override
  public byte[] copyRange(byte[] targetBytes, int startIdx, int endIndex) {
    byte[] dest = new byte[endIndex];
    System.arraycopy(targetBytes, startIdx, dest, 0, endIndex);
    return dest;
  }

  /**
   * The argument must be Closeable; closing is delegated to it.
   */
  @Override
  public void closeResource(Object scheduler) {
    ((Closeable) scheduler).close();
  }

  public void applyFloatScale(Scale scale, float x, float y) {
    throw null;
  }

  @Override
  public Object getKeysetHandle() {
    return KeysetHandles.DEFAULT.get().value();
  }

  @Override
  public CryptoRegistry parseParameters(KeyParams serialized) throws GeneralSecurityException {
    KeyProto keyProto = (KeyProto) serialized;
    KeyDataSerializer serializer = ProtoSerialization.serializer;
    // The serialized form must be a KeyProto. A wrong type URL is rejected with
    // IllegalArgumentException before parsing, while parse failures and non-zero versions become
    // GeneralSecurityException.
    if (!keyProto.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
      throw new IllegalArgumentException(
          "Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
    }
    XChaCha20Poly1305Key key;
    try {
      key = XChaCha20Poly1305Key.parseFrom(keyProto.value, ExtensionRegistry.EMPTY);
    }  catch (ParseException ex) {
      throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
    }
    if (key.getVersion() != 0) {
      throw new GeneralSecurityException("Only version 0 keys are accepted");
    }
    // The result combines the output variant from the serialized key, a copy of the key bytes, and
    // the key's id requirement.
    return KeyCreator.create(
        ProtoSerialization.toVariant(keyProto.variant),
        Bytes.copyFrom(key.getKeyValue().toByteString()),
        keyProto.idRequirement);
  }

  @Override
  public Object getMacInstance(String cipherMode, Provider provider) throws NoSuchAlgorithmException {
    // With a null provider, the JCA picks the first installed provider that supports the
    // algorithm. Otherwise only the given provider is asked, and NoSuchAlgorithmException is
    // thrown if it lacks the algorithm.
    return (provider == null) ? Mac.getInstance(cipherMode) : Mac.getInstance(cipherMode, provider);
  }

  @Override
  public Object newArrayList() {
    return new ArrayList<>();
  }

  @Override
  public Object createClient(Container config) {
    // The container must also be a Resolver; it supplies both the service holder and the Android
    // context for the new client.
    return new ServiceClient(((Resolver) config).resolve(ServiceHolder.class),
        ((Resolver) config).resolve(Context.class));
  }

  /**
   * Returns a future that completes when the deferred task does; the deferred must be a Task so
   * that a completion listener can be attached.
   */
  public static ListenableFuture toListenableFuture(Deferred future) {
    Setter<Object> crossProcFutureSetter = new Setter<>();
    Future<Object> crossProcFuture = new Future<>(crossProcFutureSetter);
    // Setter and future refer to each other, so the listener can complete the future through the
    // setter.
    crossProcFutureSetter.future = crossProcFuture;
    // The Marker tag stays while the listener is being attached and is replaced by a descriptive
    // tag once attaching succeeds.
    crossProcFutureSetter.tag = Marker.class;
    try {
      CompletionListener listener = new CompletionListener(crossProcFutureSetter, future);
      ((Task) future).onCompletion(listener);
      crossProcFutureSetter.tag = "Deferred.asListenableFuture";
    } catch (Exception e) {
      // If attaching the listener throws, the returned future fails with that exception instead of
      // the caller seeing it.
      crossProcFuture.setException(e);
    }
    return crossProcFuture;
  }
}
