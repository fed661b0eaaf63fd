/*
 * Zero-argument function whose result depends on variant. 0 returns Unit, 1 builds a
 * GeneratedDescriptor for ScreenD with an empty annotation array, and any other value creates a
 * mutable state holding a fixed string with the default composition key. Variants 1 and above
 * produce a new object on every call.
 */
package app.devices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import compose.CompositionKey;
import compose.ComposerUtils;

import java.lang.annotation.Annotation;

import norravex.ScreenD;
import serialization.GeneratedDescriptor;

public final class ScreenDescriptor implements Function0 {
   public final int variant;

   public ScreenDescriptor(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return Unit.INSTANCE;
      case 1:
         return new GeneratedDescriptor("cz.melterel.etd.norravex.NorraVexActivity.ScreenD", ScreenD.INSTANCE, new Annotation[0]);
      default:
         return ComposerUtils.mutableStateOf("V\u0161e", CompositionKey.DEFAULT);
      }
   }
}
