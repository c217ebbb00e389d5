/*
 * Builds a Swing calculator window and turns button presses into edits of an expression string in
 * a text area. The frame itself is the one listener for every button, and it branches on the
 * pressed button's label: clear, drop the last number, toggle sign, backspace, evaluate, or else
 * append the label. On "=", the typed text goes to Calculator_2.inputFromForm, and the returned
 * string, a number or an error message, is shown under the echoed expression.
 */
package Calculator;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

//GUI 창 띄워주기

class CalculatorForm extends JFrame implements ActionListener{
	/**
	 * Holds the same 24 buttons as the grid, so the constructor can attach the listener to each in
	 * one loop.
	 */
	ArrayList<JButton> btnArray=new ArrayList<JButton>();
	JButton btnCE=new JButton("CE");
	JButton btnC=new JButton("C");
	JButton btnBack=new JButton("<");
	JButton btnD=new JButton("/");
	JButton btn7=new JButton("7");
	JButton btn8=new JButton("8");
	JButton btn9=new JButton("9");
	JButton btnM=new JButton("x");
	JButton btn4=new JButton("4");
	JButton btn5=new JButton("5");
	JButton btn6=new JButton("6");
	JButton btnS=new JButton("-");
	JButton btn1=new JButton("1");
	JButton btn2=new JButton("2");
	JButton btn3=new JButton("3");
	JButton btnP=new JButton("+");
	JButton btnPS=new JButton("+-");
	JButton btn0=new JButton("0");
	JButton btnDot=new JButton(".");
	JButton btnE=new JButton("=");
	JButton btnBra1=new JButton("(");
	JButton btnBra2=new JButton(")");
	JButton btnBra3=new JButton("{");
	JButton btnBra4=new JButton("}");

	JPanel p=new JPanel();
	JPanel rp=new JPanel();
	/**
	 * The expression being typed; buttons edit only this text, and it is emptied after each
	 * evaluation.
	 */
	JTextArea txtArea=new JTextArea(2,5);
	JLabel expressionResult=new JLabel();
	JLabel txtResult=new JLabel();


	public CalculatorForm(){
		super("계산기");

		this.setLayout(new BorderLayout());
		// Six rows of four fit the 24 buttons exactly, and the add order below fills the grid row
		// by row, left to right.
		p.setLayout(new GridLayout(6,4));


		// Button 추가하기
		p.add(btnCE);
		p.add(btnC);
		p.add(btnBack);
		p.add(btnD);
		p.add(btn7);
		p.add(btn8);
		p.add(btn9);
		p.add(btnM);
		p.add(btn4);
		p.add(btn5);
		p.add(btn6);
		p.add(btnS);
		p.add(btn1);
		p.add(btn2);
		p.add(btn3);
		p.add(btnP);
		p.add(btnPS);
		p.add(btn0);
		p.add(btnDot);
		p.add(btnE);
		p.add(btnBra1);
		p.add(btnBra2);
		p.add(btnBra3);
		p.add(btnBra4);
		
		btnArray.add(btnCE);
		btnArray.add(btnC);
		btnArray.add(btnBack);
		btnArray.add(btnD);
		btnArray.add(btn7);
		btnArray.add(btn8);
		btnArray.add(btn9);
		btnArray.add(btnM);
		btnArray.add(btn4);
		btnArray.add(btn5);
		btnArray.add(btn6);
		btnArray.add(btnS);
		btnArray.add(btn1);
		btnArray.add(btn2);
		btnArray.add(btn3);
		btnArray.add(btnP);
		btnArray.add(btnPS);
		btnArray.add(btn0);
		btnArray.add(btnDot);
		btnArray.add(btnE);
		btnArray.add(btnBra1);
		btnArray.add(btnBra2);
		btnArray.add(btnBra3);
		btnArray.add(btnBra4);

		rp.setLayout(new BorderLayout());
		rp.add(expressionResult, BorderLayout.NORTH);
		rp.add(txtResult,BorderLayout.CENTER);

		
		// 입력창, 결과 패널 rp, 버튼 패널 p 를 this(frame)에 붙이기
		this.add(txtArea,BorderLayout.NORTH);
		this.add(rp,BorderLayout.CENTER);
		this.add(p, BorderLayout.SOUTH);
		
		
		for(int i=0;i<btnArray.size();i++) {
			btnArray.get(i).addActionListener(this);
		}

		// 프레임 사이즈 설정
		this.setSize(300,300);
		this.setVisible(true);


		this.setDefaultCloseOperation(EXIT_ON_CLOSE);


	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getActionCommand()=="C") {
			txtArea.setText("");
		}else if(e.getActionCommand()=="CE") {
			// 끝의 숫자, 또는 "+-"로 음수가 된 "(0-숫자)"를 지움; 끝이 숫자가 아니면 그대로 둠
			txtArea.setText(txtArea.getText().replaceFirst("(\\(0-[0-9.]+\\)|[0-9.]+)$",""));
		}else if(e.getActionCommand()=="+-") {
			// Calculator_2는 앞의 "-"를 모르므로 음수는 "(0-숫자)"로 씀; 다시 누르면 숫자로 되돌림
			String txt=txtArea.getText();
			// The whole text must end in a wrapped negative, so "3+(0-12)" becomes "3+12";
			// otherwise a trailing number is wrapped, so "3+12" becomes "3+(0-12)", and text not
			// ending in a digit or dot stays unchanged.
			if(txt.matches(".*\\(0-[0-9.]+\\)")){
				txtArea.setText(txt.replaceFirst("\\(0-([0-9.]+)\\)$","$1"));
			}else{
				txtArea.setText(txt.replaceFirst("([0-9.]+)$","(0-$1)"));
			}
		}else if(e.getActionCommand()=="<"){
			String txt=txtArea.getText();
			// Keeps substring from running on empty text; text of only spaces is also left as is.
			if(txt.trim().equals("")){
				return;
			}
			txtArea.setText(txt.substring(0,txt.length()-1));
		}else if(e.getActionCommand()=="=") {
			System.out.println("계산식 : "+txtArea.getText());
			// Evaluation and the echo into expressionResult both read the text before it is
			// emptied.
			String result=Calculator_2.inputFromForm(txtArea.getText());
			expressionResult.setText(txtArea.getText());
			txtArea.setText("");
			
			// Calculator_2 may return an error message instead of a number, and either one gets
			// the same prefix.
			txtResult.setText("Result : "+result);
		}else {
			// Digits, operators, dot and brackets append their label unchanged; "x" stays in the
			// text until Calculator_2 turns it into "*".
			txtArea.setText(txtArea.getText()+e.getActionCommand());
		}
		
	}
}
