package com.evrilix.collect.plus.start.updateProfile;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.signUpNewUser;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.start.StartTests;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A logged-in user renames themself; the server's copy comes back into Realm. */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileActivityTest {

  @Test
  public void newNameIsSavedOnTheServerAndStored() {
    StartTests.useServer();
    signUpNewUser("secret123");
    UpdateProfileActivity screen = Robolectric.buildActivity(UpdateProfileActivity.class,
        new Intent(app(), UpdateProfileActivity.class).putExtra("status", "HomeActivity"))
        .setup().get();
    EditText name = screen.findViewById(R.id.name);
    assertEquals("Meera Field", name.getText().toString());

    name.setText("Meera Surveyor");
    click(screen.findViewById(R.id.update_profile_button));

    String done = app().getString(R.string.update_profile_successful);
    waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
    Realm realm = Realm.getDefaultInstance();
    assertEquals("Meera Surveyor", new UserDataOperation(realm).getCurrentUser().getFullName());
    realm.close();
  }
}
