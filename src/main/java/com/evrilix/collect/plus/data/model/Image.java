/*
 * Image is a Realm-stored image record holding a url, a name, a local path, a formId and an
 * optional formLabel. The constructors and setters reject null through Intrinsics checks.
 * formLabel is different: the four-argument constructors leave it null, and getFormLabel throws
 * until a label has been set.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import kotlin.jvm.internal.Intrinsics;

public class Image extends RealmObject {

  public static final String IMAGE_URL = "url";
  public static final String IMAGE_NAME = "name";
  public static final String IMAGE_FORM_ID = "formId";
  public static final String IMAGE_FORM_LABEL = "formLabel";
  public static final String IMAGE_PATH = "path";
  /**
   * Companion has only a private constructor and no members, so this single instance carries no
   * state.
   */
  public static final Companion Companion = new Companion();

  private String url;
  private String name;
  private String formId;
  /**
   * This field is public, unlike the others, so code can assign null to it directly without going
   * through the setter's check.
   */
  public String formLabel;
  private String path;

  public Image() {
    // Passes empty strings for url, name, path and formId, which satisfies the null checks, and
    // leaves formLabel null.
    this("", "", "", "");
  }

  /**
   * The argument order is url, name, path, formId, with path before formId. That differs from the
   * field order, so new Image("u", "n", "p", "f") stores "p" as the path and "f" as the formId.
   */
  public Image(
      String url,
      String name,
      String path,
      String formId) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(formId, "formId");
    this.url = url;
    this.name = name;
    this.path = path;
    this.formId = formId;
  }

  public Image(
      String url,
      String name,
      String path,
      String formId,
      String formLabel) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(formId, "formId");
    Intrinsics.checkParameterIsNotNull(formLabel, "formLabel");
    this.url = url;
    this.name = name;
    this.path = path;
    this.formId = formId;
    this.formLabel = formLabel;
  }

  public final String getFormId() {
    return formId;
  }

  public final String getName() {
    return name;
  }

  public final String getPath() {
    return path;
  }

  public final String getUrl() {
    return url;
  }

  public final void setFormId(String formId) {
    // A null argument throws here, and "<set-?>" is the parameter name reported in the exception
    // message.
    Intrinsics.checkParameterIsNotNull(formId, "<set-?>");
    this.formId = formId;
  }

  public final void setName(String name) {
    Intrinsics.checkParameterIsNotNull(name, "<set-?>");
    this.name = name;
  }

  public final void setPath(String path) {
    Intrinsics.checkParameterIsNotNull(path, "<set-?>");
    this.path = path;
  }

  public final void setUrl(String url) {
    Intrinsics.checkParameterIsNotNull(url, "<set-?>");
    this.url = url;
  }

  public final String getFormLabel() {
    String label = this.formLabel;
    // A null label does not return null. It raises Kotlin's UninitializedPropertyAccessException
    // naming formLabel, so callers must set a label before reading it.
    if(label == null) {
      Intrinsics.throwUninitializedPropertyAccessException("formLabel");
    }
    return label;
  }

  public final void setFormLabel(String formLabel) {
    Intrinsics.checkParameterIsNotNull(formLabel, "<set-?>");
    this.formLabel = formLabel;
  }

  public static final class Companion {
    private Companion() {
    }
  }

}
