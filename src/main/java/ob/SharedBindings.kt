package ob

// BindPhoneActivity imports these two bindings from ob, the other screens from databinding: one class per
// layout, named under both packages.
typealias LoginAgreementBinding = databinding.LoginAgreementBinding
typealias ActivityBindPhoneIncludeBinding = databinding.ActivityBindPhoneIncludeBinding
