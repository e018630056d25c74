-- Example SQL file: one statement a line
CREATE TABLE Contacts (id INTEGER NOT NULL, name VARCHAR(40), phone VARCHAR(20))
INSERT INTO Contacts VALUES (1, 'Ada', '555-0101');
INSERT INTO Contacts VALUES (2, 'Grace', '555-0102');
SELECT id, name, phone FROM Contacts
