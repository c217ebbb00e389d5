/*
 * JUnit tests drive the calculator window only through its buttons. Before each test,
 * WindowForm.main opens the app and the showing CalculatorForm frame is picked up. Helpers click
 * buttons by label: press sends one click per character, and result presses, clicks "=" and
 * returns the result label. Assertions read the input field, the expression label and the result
 * label, and the form is disposed after every test.
 */
package Calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// 버튼을 doClick()으로 눌러 입력창과 결과 라벨을 읽어 확인
public class CalculatorFormTest {

	CalculatorForm form;

	@Before
	public void start() {
		WindowForm.main(new String[0]);
		for(Frame f:Frame.getFrames()) {
			// Frames disposed by earlier tests are no longer showing, so this picks the window
			// just opened; if none matches, form stays null.
			if(f instanceof CalculatorForm && f.isShowing()) {
				form=(CalculatorForm)f;
			}
		}
	}

	// 창을 닫으면 JVM이 끝나므로 dispose만 함
	@After
	public void dispose() {
		form.dispose();
	}

	// 각 글자와 같은 이름의 버튼을 차례로 누름
	void press(String keys) {
		// Multi-character labels such as "CE" or "+-" must go through click instead.
		for(char key:keys.toCharArray()) {
			click(String.valueOf(key));
		}
	}

	void click(String label) {
		for(JButton btn:form.btnArray) {
			if(btn.getText().equals(label)) {
				btn.doClick();
				return;
			}
		}
		throw new AssertionError("버튼 없음 : "+label);
	}

	String result(String expression) {
		press(expression);
		click("=");
		// result("") presses nothing, so it evaluates whatever input is already present.
		return form.txtResult.getText();
	}

	@Test
	public void mainShowsTheForm() {
		assertNotNull(form);
		assertEquals("계산기", form.getTitle());
	}

	@Test
	public void buttonsAppendTheirLabels() {
		press("7.5x(8-9)/{6+4}");
		assertEquals("7.5x(8-9)/{6+4}", form.txtArea.getText());
	}

	@Test
	public void equalsShowsExpressionAndResult() {
		assertEquals("Result : 7.0", result("1+2x3"));
		assertEquals("1+2x3", form.expressionResult.getText());
		// After "=", the input is emptied and the expression moves to expressionResult.
		assertEquals("", form.txtArea.getText());
	}

	@Test
	public void clearAndBack() {
		press("12");
		click("C");
		assertEquals("", form.txtArea.getText());
		click("<");
		assertEquals("", form.txtArea.getText());
		press("12");
		click("<");
		assertEquals("1", form.txtArea.getText());
	}

	@Test
	public void clearEntryRemovesTheLastNumber() {
		press("12+34");
		click("CE");
		assertEquals("12+", form.txtArea.getText());
		press("3");
		click("+-");
		click("CE");
		assertEquals("12+", form.txtArea.getText());
	}

	@Test
	public void plusMinusNegatesTheLastNumber() {
		press("12+3");
		click("+-");
		// Here 12+(-3) gives 9.0, while two negations restore "12+3".
		assertEquals("Result : 9.0", result(""));
		press("12+3");
		click("+-");
		click("+-");
		assertEquals("12+3", form.txtArea.getText());
	}

	@Test
	public void clearEntryAndPlusMinusLeaveAnEmptyInput() {
		click("CE");
		click("+-");
		assertEquals("", form.txtArea.getText());
	}

	@Test
	public void multiplyAndDivideBeforeAddAndSubtractLeftToRight() {
		// Left to right, (8-2)-3 gives 3.0, not 8-(2-3)=9.0.
		assertEquals("Result : 3.0", result("8-2-3"));
		assertEquals("Result : 1.5", result("6/4"));
	}

	@Test
	public void bracketsInnermostFirst() {
		assertEquals("Result : 21.0", result("{1+2}x(3+4)"));
		assertEquals("Result : 6.0", result("(1+(2+3))"));
	}

	@Test
	public void unmatchedBracket() {
		assertEquals("Result : 괄호의 열고 닫힘 부분을 확인하세요.", result("(1+2"));
		assertEquals("Result : 괄호의 열고 닫힘 부분을 확인하세요.", result("1+2)"));
	}

	@Test
	public void emptyUnfinishedOrMissingOperator() {
		assertEquals("Result : 식을 제대로 입력하세요", result(""));
		assertEquals("Result : 식을 제대로 입력하세요", result("1+"));
		// A number directly before a bracket is not read as multiplication.
		assertEquals("Result : 식을 제대로 입력하세요", result("2(3+4)"));
		assertEquals("Result : 식을 제대로 입력하세요", result("(2(3))"));
	}
}
