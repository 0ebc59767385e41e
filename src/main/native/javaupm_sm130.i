%module javaupm_sm130

%include "enumtypesafe.swg"
%include "stdint.i"
%include "std_string.i"

%pragma(java) jniclasscode=%{
  static {
    System.loadLibrary("javaupm_sm130");
  }
%}

%exception {
  try {
    $action
  } catch (std::exception &e) {
    SWIG_JavaThrowException(jenv, SWIG_JavaRuntimeException, e.what());
    return $null;
  }
}

// One Java char a byte (0..255), both ways, so that 0x00 and bytes above 0x7F survive.
%typemap(in) std::string {
  const jchar *chars = jenv->GetStringChars($input, 0);
  for (jsize i = 0; i < jenv->GetStringLength($input); i++)
    $1 += (char)chars[i];
  jenv->ReleaseStringChars($input, chars);
}
%typemap(out) std::string {
  std::basic_string<jchar> chars($1.begin(), $1.end());
  for (jchar &c : chars)
    c &= 0xff;
  $result = jenv->NewString(chars.data(), chars.size());
}

%{
#include "sm130.hpp"
%}
%include "sm130.hpp"
