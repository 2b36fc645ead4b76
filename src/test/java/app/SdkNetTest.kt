package app

import com.soldevel.sdk.net.URLCons
import org.junit.Assert.assertEquals
import org.junit.Test

/** com.soldevel.sdk.net */
class SdkNetTest {
    /** A path gives its comment; an unknown path gives "". */
    @Test
    fun commentOfAPath() {
        assertEquals("登录", URLCons.getComment("v1/login.php"))
        assertEquals("充值记录", URLCons.getComment("v1/paylog.php"))
        assertEquals("", URLCons.getComment("v1/unknown.php"))
    }
}
