package databinding;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.evbelor.hospital.module.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ob.ActivityHomeBinding;
import ob.BindPhoneBinding;

/**
 * The start, login and home screens bind their layouts by hand and throw on a missing view: every binding finds
 * all its views in its layout, and the back bar's binding finds its view from each screen's root, as the screens
 * call it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingFindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        ActivityHomeBinding.inflate(inflater);
        QuickLoginBinding quick = QuickLoginBinding.inflate(inflater);
        assertSame(quick.includeLoginAgreement.checkBox, quick.agreementLayout.agreementCheckBox);
        ActivityLoginBinding.inflate(inflater);

        BindPhoneBinding bind = BindPhoneBinding.inflate(inflater);
        PhoneCodeBinding code = PhoneCodeBinding.inflate(inflater);
        ActivityMyAccountBinding account = ActivityMyAccountBinding.inflate(inflater);
        View login = inflater.inflate(R.layout.activity_login, null, false);
        for (View root : new View[]{bind.getRoot(), code.getRoot(), account.getRoot(), login}) {
            assertSame(root.findViewById(R.id.iv_back), ActivityBindPhoneIncludeBinding.bind(root).ivBack);
        }
    }
}
