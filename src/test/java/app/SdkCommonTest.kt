package app

import com.soldevel.sdk.common.AESEncrypt
import com.soldevel.sdk.common.SystemUtils
import com.soldevel.sdk.common.isValidAccount
import com.soldevel.sdk.common.isValidIdNum
import com.soldevel.sdk.common.isValidPwd
import com.soldevel.sdk.common.md5Encrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** com.soldevel.sdk.common (android.util.Base64 and TextUtils need Robolectric). */
@RunWith(RobolectricTestRunner::class)
class SdkCommonTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val key = "sdk-key"
    private val iv = "1234567890abcdef"

    @Test
    fun aesStringsRoundTripAndAWrongKeyOrIvAnswersNull() {
        val text = "登录 login 成功"
        val secret = AESEncrypt.encrypt(text, key, iv)
        assertEquals(text, AESEncrypt.decrypt(secret, key, iv))
        assertNull(AESEncrypt.decrypt(secret, "other-key", iv))
        val short = AESEncrypt.encrypt("ok", key, iv)
        assertNull(AESEncrypt.decrypt(short, key, "1234567890abcdeF"))
        // The IV must be 16 bytes.
        assertNull(AESEncrypt.decrypt(secret, key, "short"))
    }

    @Test
    fun aesFilesRoundTrip() {
        val plain = folder.newFile("plain.txt").apply { writeText("角色 role ".repeat(500)) }
        val secret = AESEncrypt.encryptFile(plain, folder.root.path, "secret.bin", key)
        val back = AESEncrypt.decryptFile(secret, folder.root.path, "back.txt", key)
        assertEquals(plain.readText(), back.readText())
    }

    /** Accounts: 6 to 16 letters, digits or underscores. */
    @Test
    fun validAccount() {
        assertTrue(isValidAccount("user_01"))
        listOf("", "usr01", "user_0123456789ab", "user-01").forEach { assertFalse(it, isValidAccount(it)) }
    }

    /** Passwords: 6 to 16 letters and digits, both kinds present, nothing else. */
    @Test
    fun validPassword() {
        assertTrue(isValidPwd("abc123"))
        listOf("", "abcdef", "123456", "ab12", "abc123_", "abc1234567890defg").forEach { assertFalse(it, isValidPwd(it)) }
    }

    /** ID numbers: 18 characters, region not starting with 0, year 19xx/20xx, month, day, 3 digits, digit or X. */
    @Test
    fun validIdNumber() {
        listOf("11010519491231002X", "110105200001010011", "11010519491231002x").forEach { assertTrue(it, isValidIdNum(it)) }
        listOf("", "01010519491231002X", "110105180001010011", "110105200013010011", "110105200001320011", "1101052000010100111")
            .forEach { assertFalse(it, isValidIdNum(it)) }
    }

    /** md5 as 32 lowercase hex digits of the UTF-8 bytes; empty text gives "". */
    @Test
    fun md5() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5Encrypt("abc"))
        assertEquals("8a97ee1fcddc24870fb66b4b58c41214", md5Encrypt("汉字"))
        assertEquals("", md5Encrypt(""))
    }

    /** The wlan0 address file's first line, or null where there is none (no wlan0 on most hosts). */
    @Test
    fun macAddressFile() {
        val file = File("/sys/class/net/wlan0/address")
        val expected = if (file.canRead()) file.readLines().firstOrNull()?.trim() else null
        assertEquals(expected, SystemUtils.getMacAddress())
    }
}
